/*
 * Applies a choice from the deposit card's ID-type dialog. The label at index which is shown as
 * the ID type, and the ID-number field becomes focusable by touch; which must be a valid index
 * into sequences.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.member.activity.DepositCard;

public class DepositCardTypeListener implements DialogInterface.OnClickListener {
	final DepositCard card;
	private final CharSequence[] sequences;

	public DepositCardTypeListener(DepositCard card, CharSequence[] sequences) {
		this.card = card;
		this.sequences = sequences;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DepositCard.getIdTypeText(card).setText(sequences[which]);
		DepositCard.getIdNumberEdit(card).setFocusableInTouchMode(true);
	}
}
