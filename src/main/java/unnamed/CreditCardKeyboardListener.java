/*
 * Keyboard callback for the credit-card pay activity. The wrapper layout is visible while the
 * custom keyboard is up, and it becomes GONE rather than INVISIBLE when the keyboard hides, so it
 * then takes no space.
 */
package unnamed;

import android.view.View;

import com.brilavia.ui.MyKeyBoard.OnKeyboardListener;
import com.brilavia.ui.BrilaviaCreditCardPayActivity;

public class CreditCardKeyboardListener implements OnKeyboardListener {

	final BrilaviaCreditCardPayActivity activity;
	
	public CreditCardKeyboardListener(BrilaviaCreditCardPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onKeyboardShowed() {
		BrilaviaCreditCardPayActivity.getWrapperLayout(activity).setVisibility(View.VISIBLE);
	}

	@Override
	public void onKeyboardHided() {
		BrilaviaCreditCardPayActivity.getWrapperLayout(activity).setVisibility(View.GONE);
	}

}
