/*
 * Applies a choice from the credit card's ID-type dialog. The label at index which is shown as the
 * ID type, and the ID-number field becomes focusable by touch; which must be a valid index into
 * sequences.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.CreditCard;

public class CreditCardTypeListener implements DialogInterface.OnClickListener {
	final CreditCard card;
	private final CharSequence[] sequences;

	public CreditCardTypeListener(CreditCard card, CharSequence[] sequences) {
		this.card = card;
		this.sequences = sequences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CreditCard.getIdTypeText(card).setText(sequences[which]);
		CreditCard.getIdNumberEdit(card).setFocusableInTouchMode(true);
	}
}
