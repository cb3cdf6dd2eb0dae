/*
 * A long press on the keyboard's clear key empties the target field, puts the cursor at its end
 * (position 0) and vibrates for 20 ms.
 */
package unnamed;

import android.view.View;

import com.brilavia.ui.MyKeyBoard;

public class KeyboardClearLongClickListener implements View.OnLongClickListener {

	final MyKeyBoard keyboard; 
	
	public KeyboardClearLongClickListener(MyKeyBoard keyboard) {
		this.keyboard = keyboard;
	}
	
	@Override
	public boolean onLongClick(View v) {
		MyKeyBoard.getEditText(keyboard).setText("");
		MyKeyBoard.getEditText(keyboard).setSelection(MyKeyBoard.getEditText(keyboard).getText().length());
		MyKeyBoard.getVibrator(keyboard).vibrate(20L);
		// Returning false reports the long click as not consumed.
		return false;
	}
}
