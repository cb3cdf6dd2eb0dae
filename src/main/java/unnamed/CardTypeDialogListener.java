/*
 * Handles a choice in a dialog whose options come from two parallel arrays. The picked index
 * selects a stored value and a shown label, writes both into the card activity, and lets the
 * number field take touch focus again.
 */
package unnamed;

import android.content.DialogInterface;

import com.zentevio.apps.yizhouyou.hotel.CuaranteeCard;

public class CardTypeDialogListener implements DialogInterface.OnClickListener {

    final CuaranteeCard card;
    private final String[] values;
    private final CharSequence[] labels;

    public CardTypeDialogListener(CuaranteeCard card, String[] values, CharSequence[] labels) {
        this.card   = card;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which must be a valid index in both values and labels; the arrays are matched by
        // position.
        CuaranteeCard.setIdType(card,values[which]);
        CuaranteeCard.getIdTypeText(card).setText(labels[which]);

        CuaranteeCard.getIdNumberInput(card).setFocusableInTouchMode(true);
    }
}
