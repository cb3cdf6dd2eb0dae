/*
 * Keyboard callback for the bind-pay activity. The pay layout is visible while the custom keyboard
 * is up and becomes GONE, taking no space, when it hides.
 */
package unnamed;

import android.view.View;

import com.brilavia.ui.MyKeyBoard.OnKeyboardListener;
import com.brilavia.ui.BrilaviaBindPayActivity;

public class KeyboardCallback implements OnKeyboardListener {
	
	final BrilaviaBindPayActivity activity;
	
	public KeyboardCallback(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyboardShowed() {
		BrilaviaBindPayActivity.getPayLayout(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onKeyboardHided() {
		BrilaviaBindPayActivity.getPayLayout(activity).setVisibility(View.GONE);
	}

}
