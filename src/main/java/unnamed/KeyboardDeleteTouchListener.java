/*
 * Touch handler for the keyboard's delete key. A press shows the pressed bitmap; a release
 * restores the normal bitmap, removes one character from the end of the target field and vibrates.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MyGetPicture;
import com.brilavia.ui.MyKeyBoard;

public class KeyboardDeleteTouchListener implements View.OnTouchListener {
	
	final MyKeyBoard keyboard;
	
	private final ImageButton button;
	
	private final Activity activity;
	
	public KeyboardDeleteTouchListener(MyKeyBoard keyboard, ImageButton button, Activity activity) {
		this.keyboard = keyboard;
		this.button = button;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent m) {
		
		if (m.getAction() == MotionEvent.ACTION_DOWN) {
			button.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "a00000keyboard_delete_btn_icon_press"));
		}
		else if (m.getAction() == MotionEvent.ACTION_UP) {
			
			button.setImageBitmap(MyGetPicture.getBitmapPicture(activity, FusionField.mResPath + "a00000keyboard_delete_btn_icon"));
			
			// With two or more characters, the last one is cut off and the cursor is moved to the
			// end: "1234" becomes "123", with the cursor at 3. With one character or none, the
			// field is cleared, so subSequence is never called on empty text.
			if (MyKeyBoard.getEditText(keyboard).getText().length() > 1) {
				MyKeyBoard.getEditText(keyboard).setText(MyKeyBoard.getEditText(keyboard).getText().subSequence(0, MyKeyBoard.getEditText(keyboard).getText().length() - 1));
				MyKeyBoard.getEditText(keyboard).setSelection(MyKeyBoard.getEditText(keyboard).getText().length());
            }
			else {
            	MyKeyBoard.getEditText(keyboard).setText("");
            }
			// The 20 ms vibration happens on every release, even when the field was already empty.
			MyKeyBoard.getVibrator(keyboard).vibrate(20L);
		}
		
		return false;
	}

}
