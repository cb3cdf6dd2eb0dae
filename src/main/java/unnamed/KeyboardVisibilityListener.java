/*
 * Mirrors the custom keyboard's shown and hidden events onto the order-form activity's keyboard
 * container. The container becomes VISIBLE on show and GONE on hide, so it takes no layout space
 * while the keyboard is closed.
 */
package unnamed;

import android.view.View;

import com.brilavia.ui.MyKeyBoard.OnKeyboardListener;
import com.brilavia.ui.BrilaviaOrderFormActivity;

public class KeyboardVisibilityListener implements OnKeyboardListener {
	
	private BrilaviaOrderFormActivity activity;
	
	public KeyboardVisibilityListener(BrilaviaOrderFormActivity act) {
		this.activity = act;
	}
	
	
	public void onKeyboardShowed() {
		BrilaviaOrderFormActivity.getKeyboardContainer(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onKeyboardHided() {
		BrilaviaOrderFormActivity.getKeyboardContainer(activity).setVisibility(View.GONE);
	}
}
