/*
 * Handles a tap on one card in the bind-pay card list. When a card is already selected and the
 * tapped card's short PAN differs, the tapped card becomes the selected one, its check info is
 * looked up and the card views are redrawn.
 */
package unnamed;

import android.view.View;

import com.brilavia.bean.CardInfo;
import com.brilavia.tools.FusionField;
import com.brilavia.ui.BrilaviaBindPayActivity;

public class CardItemClickListener implements View.OnClickListener {
	
	final BrilaviaBindPayActivity activity;
	
	private final CardInfo cardInfo;
	
	public CardItemClickListener(BrilaviaBindPayActivity activity, CardInfo cardInfo) {
		this.activity = activity;
		this.cardInfo = cardInfo;
	}

	@Override
	public void onClick(View v) {
		// Nothing is replaced when no card was selected yet, the tapped card is null or the short
		// PANs match.
		if (BrilaviaBindPayActivity.getCardInfo(activity) != null
                && cardInfo != null
                && !BrilaviaBindPayActivity.getCardInfo(activity).getCardShortPan()
                .equals(cardInfo.getCardShortPan())) {//银行卡缩略号是否一致
            BrilaviaBindPayActivity.setCardChanged(activity,true);
            BrilaviaBindPayActivity.setCardInfo(activity,cardInfo);

            //重新设置所选银行卡的校验信息
            if (FusionField.mBankCheckListMap != null) {
                // The map key is the bank id concatenated with the card type; with no map, the
                // previous check info stays in place.
                BrilaviaBindPayActivity.setBankCheckInfo(activity,FusionField.mBankCheckListMap.get(BrilaviaBindPayActivity.getCardInfo(activity).getCardBankId() +
                        BrilaviaBindPayActivity.getCardInfo(activity).getCardType()));
            }

            BrilaviaBindPayActivity.showCardInfo(activity,BrilaviaBindPayActivity.getCardInfo(activity));
            BrilaviaBindPayActivity.refreshCardView(activity);
        }
        // The wheel panel is switched on every tap, including taps that change nothing.
        BrilaviaBindPayActivity.switchWheelPanel(activity);
	}
}
