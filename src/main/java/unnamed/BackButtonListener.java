/*
 * Closes the card activity, or returns it to mode 0, depending on what
 * CuaranteeCard.initTvRightWord() reports.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.hotel.CuaranteeCard;

public class BackButtonListener implements View.OnClickListener {

    final CuaranteeCard card;
    public BackButtonListener(CuaranteeCard card){
        this.card = card;
    }
    
    @Override
    public void onClick(View v) {
        // A value of 2 or 0 leaves the screen. Any other value resets the static mode to 0 and
        // reapplies it, so the activity stays open.
        if (CuaranteeCard.initTvRightWord() == 2
                || CuaranteeCard.initTvRightWord() == 0) {
            card.finish();
        } else {
            CuaranteeCard.setMode(0);
            CuaranteeCard.applyMode(card, 0);
        }
    }
}
