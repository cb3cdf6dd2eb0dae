/*
 * Touch handler for the keyboard's confirm key. A press swaps in the pressed bitmap; a release
 * restores the normal bitmap, hides the keyboard and vibrates for 20 ms.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MyKeyBoard;

public class KeyboardConfirmTouchListener implements View.OnTouchListener {
	
	final MyKeyBoard keyboard;
	
	private final ImageButton button;
	
	private final Activity activity;
	
	public KeyboardConfirmTouchListener(MyKeyBoard keyboard, ImageButton button, Activity activity) {
		this.keyboard = keyboard;
		this.button = button;
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		
		// Only ACTION_DOWN and ACTION_UP act; every other action leaves the image and keyboard
		// unchanged.
		if (m.getAction() == MotionEvent.ACTION_DOWN) {
			// Each bitmap is loaded by name from FusionField.mResPath on every touch.
			button.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "a00000keyboard_down_btn_icon_press"));
		}
		else if (m.getAction() == MotionEvent.ACTION_UP) {
			button.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "a00000keyboard_down_btn_icon"));
			keyboard.hideKeyBoard();
			MyKeyBoard.getVibrator(keyboard).vibrate(20L);
		}
		
		// Returning false leaves the event unconsumed, so the button's own handling still runs.
		return false;
	}

}
