/*
 * Appends this key's fixed text to the keyboard's field and vibrates for 28 ms, longer than the 20
 * ms used by the delete, clear and confirm keys.
 */
package unnamed;

import android.view.View;

import com.brilavia.ui.MyKeyBoard;

public class KeyboardKeyClickListener implements View.OnClickListener {

	final MyKeyBoard keyboard;

	private final String text;

	public KeyboardKeyClickListener(MyKeyBoard keyboard, String text) {
		this.keyboard = keyboard;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		MyKeyBoard.appendText(keyboard, text);
		MyKeyBoard.getVibrator(keyboard).vibrate(
				28L);
	}
}
