/*
 * Keeps the card number field grouped as four characters then a space. After every change it
 * stores an encrypted copy of the bare digits on the order-form activity. The next button is
 * enabled only when the text is longer than 13 characters. A flag on the activity alternates so
 * that the watcher's own setText, which fires afterTextChanged again, is not reformatted a second
 * time.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brilavia.tools.FusionField;
import com.brilavia.tools.encrptInput.InputEncryptUtil;
import com.brilavia.ui.BrilaviaOrderFormActivity;

public class CardNumberFormatWatcher implements TextWatcher {
	
	private BrilaviaOrderFormActivity activity;
	
	public CardNumberFormatWatcher(BrilaviaOrderFormActivity act) {
		this.activity = act;
	}
	
	public void onTextChanged(CharSequence s,
            int start, int before, int count) {
	}
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

    public void afterTextChanged(Editable s) {
		// 在修改样式的时候 会调用一次改变
		// 所以用一个变量来控制防止递归调用
		if (BrilaviaOrderFormActivity.isCardNUmUnFormated(activity)) {
			// Spaces are stripped first so that grouping from an earlier pass does not shift the
			// count.
			String input = s.toString().replace(" ", "").trim();
			StringBuffer changedinput = new StringBuffer(input);
			int j = 0;// 在添加空格的时候 j 记录之前添加的空格数目用于计算字符串下标
						// 这里用四个数字 一个空格的格式输出卡号
			for (int i = 0; i < input.length(); i++) {
				// Each insert shifts the later characters, so the position is i plus the j spaces
				// already added. For example, 123456789 gets a space at 4 and then at 9, giving
				// "1234 5678 9".
				if (i > 0 && i % 4 == 0) {
					changedinput.insert(j + i, " ");
					j++;
				}
			}
			String test = changedinput.toString().trim();
			// The flag is cleared before setText, so the nested call takes the else branch and
			// only sets it back to true.
			BrilaviaOrderFormActivity.setCardNumUnFormated(activity, false);
			BrilaviaOrderFormActivity.getCardNum(activity).setText(test);
			// Puts the caret at the end of the formatted text.
			Selection.setSelection((Spannable) BrilaviaOrderFormActivity.getCardNum(activity).getText(), test.length());
		} else {
			BrilaviaOrderFormActivity.setCardNumUnFormated(activity, true);
		}
		
		
		
		// Runs on both passes. The key is the shared FusionField.mInputContentPassword, and spaces
		// are removed before encrypting.
		BrilaviaOrderFormActivity.setEncryptedCardNum(activity,
				InputEncryptUtil.encrypt(s.toString().replace(" ", "").trim(), FusionField.mInputContentPassword));
		// The length counts the spaces. "1234 5678 9012" has 12 digits but 14 characters, so it
		// already enables the button.
		if (TextUtils.isEmpty(s) || 13 >= s.toString().trim().length()) {
			BrilaviaOrderFormActivity.getNext(activity).setEnabled(false);
		} else {
			BrilaviaOrderFormActivity.getNext(activity).setEnabled(true);
		}
	}
	
}
