/*
 * Reacts to a red-packet checkbox toggle by applying or removing that packet's amount, with at
 * most three packets selected at once. The deduction is a running value that moves below zero as
 * packets are applied: checking subtracts the amount from both the deduction and the total price,
 * and unchecking adds it back. The selected count and the selected list change together with each
 * step. After each accepted change it rewrites the reduction labels and the total and asks the
 * activity to refresh its prices.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.bean.RedPacketOrderListBean;

class RedPacketCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The activity is reached through this callback's activity field.
     */
    final RedPacketListCallback redPacketListCallback;

    RedPacketCheckListener(final RedPacketListCallback redPacketListCallback) {
        this.redPacketListCallback = redPacketListCallback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The bean was attached under check_box_tag when RedPacketListCallback built the row.
        RedPacketOrderListBean redPacketOrderListBean = (RedPacketOrderListBean) buttonView.getTag(R.id.check_box_tag);
        // at most 3 red packets can be selected for one order
        if ((isChecked && DomesticFlightDetailActivity.getSelectedRedPacketCount(redPacketListCallback.activity) < 3) || !isChecked) {

            // This branch is reached for any uncheck, and for a check made while the selected
            // count is 0, 1 or 2.
            if (isChecked) {
                // The string from getDecimalPreStr goes through Integer.parseInt, so it must be a
                // whole-number string or NumberFormatException is thrown; the deduction and the
                // total both drop by that amount.
                DomesticFlightDetailActivity.setRedPacketDeduction(redPacketListCallback.activity, DomesticFlightDetailActivity.getRedPacketDeduction(redPacketListCallback.activity) - Integer.parseInt(DomesticFlightDetailActivity.getGlobalUtils(redPacketListCallback.activity).getDecimalPreStr(redPacketOrderListBean.quotAmount)));
                DomesticFlightDetailActivity.setTotalPrice(redPacketListCallback.activity, DomesticFlightDetailActivity.getTotalPrice(redPacketListCallback.activity) - Integer.parseInt(DomesticFlightDetailActivity.getGlobalUtils(redPacketListCallback.activity).getDecimalPreStr(redPacketOrderListBean.quotAmount)));
                DomesticFlightDetailActivity.setSelectedRedPacketCount(redPacketListCallback.activity, DomesticFlightDetailActivity.getSelectedRedPacketCount(redPacketListCallback.activity) + 1);
                // On uncheck the same bean is taken out again with List.remove, which matches by
                // equals.
                DomesticFlightDetailActivity.getSelectedRedPackets(redPacketListCallback.activity).add(redPacketOrderListBean);
            } else {
                // Unchecking reverses each step of the check branch: a deduction of -80 with a 50
                // packet unchecked becomes -30, and the total rises by 50.
                DomesticFlightDetailActivity.setRedPacketDeduction(redPacketListCallback.activity, DomesticFlightDetailActivity.getRedPacketDeduction(redPacketListCallback.activity) + Integer.parseInt(DomesticFlightDetailActivity.getGlobalUtils(redPacketListCallback.activity).getDecimalPreStr(redPacketOrderListBean.quotAmount)));
                DomesticFlightDetailActivity.setTotalPrice(redPacketListCallback.activity, DomesticFlightDetailActivity.getTotalPrice(redPacketListCallback.activity) + Integer.parseInt(DomesticFlightDetailActivity.getGlobalUtils(redPacketListCallback.activity).getDecimalPreStr(redPacketOrderListBean.quotAmount)));
                DomesticFlightDetailActivity.setSelectedRedPacketCount(redPacketListCallback.activity, DomesticFlightDetailActivity.getSelectedRedPacketCount(redPacketListCallback.activity) - 1);
                DomesticFlightDetailActivity.getSelectedRedPackets(redPacketListCallback.activity).remove(redPacketOrderListBean);
            }

            // The labels show the deduction negated, so -80 appears as ￥80 in the reduction text
            // and as -￥80 in the amount label.
            if (DomesticFlightDetailActivity.getRedPacketDeduction(redPacketListCallback.activity) < 0) {
                DomesticFlightDetailActivity.getReductionText(redPacketListCallback.activity).setText("立减￥" + -DomesticFlightDetailActivity.getRedPacketDeduction(redPacketListCallback.activity));
                DomesticFlightDetailActivity.getReductionLayout(redPacketListCallback.activity).setVisibility(View.VISIBLE);
                DomesticFlightDetailActivity.getReductionHintView(redPacketListCallback.activity).setVisibility(View.VISIBLE);
                DomesticFlightDetailActivity.getReductionAmountText(redPacketListCallback.activity).setText("-￥" + -DomesticFlightDetailActivity.getRedPacketDeduction(redPacketListCallback.activity));
            } else {
                // At zero or above, the reduction text is cleared and both reduction views are
                // hidden.
                DomesticFlightDetailActivity.getReductionText(redPacketListCallback.activity).setText("");
                DomesticFlightDetailActivity.getReductionLayout(redPacketListCallback.activity).setVisibility(View.GONE);
                DomesticFlightDetailActivity.getReductionHintView(redPacketListCallback.activity).setVisibility(View.GONE);
            }


            DomesticFlightDetailActivity.getTotalPriceText(redPacketListCallback.activity).setText("￥" + DomesticFlightDetailActivity.getTotalPrice(redPacketListCallback.activity));
            // The total label is set here, and then the activity's updatePriceDisplay runs.
            DomesticFlightDetailActivity.updatePriceDisplay(redPacketListCallback.activity);
        } else {
            // A refused check shows a toast about the three-packet limit and sets the box back to
            // unchecked.
            redPacketListCallback.activity.toastShort("一笔订单最多可用3个红包");
            buttonView.setChecked(false);
        }
    }
}
