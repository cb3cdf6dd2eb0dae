/*
 * Handles the reply to a red-packet list request. On a successful, non-empty list it marks packets
 * as available, enables the red-packet checkbox and adds one checkable row per packet to the
 * activity's container. Each row's checkbox carries its packet bean and a RedPacketCheckListener
 * built from this callback, and through that listener toggles reach the activity's price state. On
 * failure it reports that no packets are available and unchecks the checkbox.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.schedule.activity.DomesticFlightDetailActivity;
import com.zentevio.apps.schedule.bean.RedPacketOrderListBean;
import com.zentevio.apps.schedule.bean.RedPacketOrderListResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class RedPacketListCallback extends RequestCallBack<String> {
    /**
     * Each RedPacketCheckListener created here reads this field through its callback reference.
     */
    final DomesticFlightDetailActivity activity;

    public RedPacketListCallback(final DomesticFlightDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.d("查询红包列表：" + responseInfo.result);
        RedPacketOrderListResponse redPacketOrderListResponse = JsonUtils.parseRedPacketOrderListResponse(responseInfo.result);
        // Rows are built only when the response is non-null, its code is "1000" and the bean list
        // is non-empty; any other successful reply leaves the screen unchanged.
        if (redPacketOrderListResponse != null && redPacketOrderListResponse.code.equals("1000") && (redPacketOrderListResponse.redPacketOrderListBeans != null && !redPacketOrderListResponse.redPacketOrderListBeans.isEmpty())) {
            DomesticFlightDetailActivity.getRedPacketStatusView(activity).setText("有红包可用");
            DomesticFlightDetailActivity.getRedPacketCheckBox(activity).setClickable(true);
            for (int i = 0; i < redPacketOrderListResponse.redPacketOrderListBeans.size(); i++) {
                RedPacketOrderListBean redPacketOrderListBean = redPacketOrderListResponse.redPacketOrderListBeans.get(i);

                View privilegeItemView = DomesticFlightDetailActivity.getLayoutInflater(activity).inflate(R.layout.red_packet_item, null);
                CheckBox redPacketCheckBox = (CheckBox) privilegeItemView.findViewById(R.id.red_packet_check_box);
                TextView redPacketNum = (TextView) privilegeItemView.findViewById(R.id.red_packet_num);
                TextView redPacketAmount = (TextView) privilegeItemView.findViewById(R.id.red_packet_amount);
                redPacketNum.setText("红包No " + redPacketOrderListBean.poolCode);
                redPacketAmount.setText("￥" + DomesticFlightDetailActivity.getGlobalUtils(activity).getDecimalPreStr(redPacketOrderListBean.quotAmount));
                // the bean is read back by the check listener
                redPacketCheckBox.setTag(R.id.check_box_tag, redPacketOrderListBean);
                redPacketCheckBox.setOnCheckedChangeListener(new RedPacketCheckListener(this));
                // Rows are appended to whatever the container already holds; it is not cleared
                // here.
                DomesticFlightDetailActivity.getRedPacketContainer(activity).addView(privilegeItemView);
            }
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.d("查询红包列表：" + msg);
        // On failure the checkbox is unchecked, but its clickable state is not changed here.
        DomesticFlightDetailActivity.getRedPacketStatusView(activity).setText("无红包可用");
        DomesticFlightDetailActivity.getRedPacketCheckBox(activity).setChecked(false);
    }

}
