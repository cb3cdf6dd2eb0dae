/*
 * Handles the submit click on the add-passenger screen by hiding the soft keyboard for the focused
 * view and then calling the activity's submit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zentevio.apps.member.activity.DomesticAddPassengerActivity;

public class DomesticKeyboardClickListener implements View.OnClickListener {
	final DomesticAddPassengerActivity activity;

	public DomesticKeyboardClickListener(DomesticAddPassengerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only if a view has focus, so submit is always reached.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			// HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it to show.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		DomesticAddPassengerActivity.submit(activity);
	}
}
