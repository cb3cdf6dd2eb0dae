/*
 * Fills the member summary views from the products response: the unpaid count, the total score
 * and, when logged in, the coupon count and nickname, followed by a fresh avatar load through
 * UserAvatarTask. A response that is neither valid nor code "2002" only clears the order view.
 * Failures are only logged.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * Fills in the member summary views once the member's products are loaded.
 */
public class UserInfoCallback extends RequestCallBack<String> {

    final MemberIndexActivity activity;

    public UserInfoCallback(MemberIndexActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e(msg, error);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        MemberResponse rData = JsonUtil.json2RB(responseInfo.result, "ListOfMemberProductBean");
        // Code "2002" is treated like success for the order, coupon and nickname views, but the
        // score is set only for a valid response.
        if (rData.operationValid() || "2002".equals(rData.code)) {
            String unPayStr;
            try {
                // The unpaid count is totalUnpaid minus the OrderBean's annUnpaid, so 5 and 2 give
                // "3". A missing or non-numeric value, or a missing OrderBean, throws here and
                // leaves the text empty.
                unPayStr = "" + (Integer.valueOf(rData.get("totalUnpaid") + "") - Integer.valueOf(((OrderBean) rData.get("OrderBean")).annUnpaid + ""));
            } catch (Exception e) {
                e.printStackTrace();
                unPayStr = "";
            }
            // A result of "0" clears the view instead of showing a zero count, while a negative
            // result is still shown.
            if (StringUtil.valid(unPayStr) && !unPayStr.equals("0")) {
                // 待支付
                MemberIndexActivity.getOrderView(activity).setText("待支付 " + unPayStr);
            } else {
                MemberIndexActivity.getOrderView(activity).setText("");
            }

            // 积分
            try {
                // totalScore is parsed as a double and truncated, so "88.9" shows 88. A missing
                // value becomes the string "null", fails parsing and shows 0.
                if (rData.operationValid())
                    MemberIndexActivity.getScoreView(activity).setText(Double.valueOf(rData.get("totalScore") + "").intValue() + "");
            } catch (NumberFormatException e) {
                MemberIndexActivity.getScoreView(activity).setText("0");
                e.printStackTrace();
            }

            if (MemberIndexActivity.initTvRightWord().isLogin(activity.getApplicationContext())) {
                // 优惠券
                MemberIndexActivity.getCouponView(activity).setText(rData.get("totalProductNum") + "");
                // 昵称
                GbsUserBean user = (GbsUserBean) rData.get("user");
                if (user != null) {
                    // The user is stored in member state before the avatar task starts because
                    // loadAvatar reads the user from that state.
                    MemberIndexActivity.initTvRightWord().setGbsUserBean(user);
                    String nickName = StringUtil.trimAllNull(user.getNickName());
                    if (StringUtil.valid(nickName)) {
                        MemberIndexActivity.getNicknameView(activity).setText(nickName);
                    } else {
                        MemberIndexActivity.getNicknameView(activity).setText("");
                    }
                    new UserAvatarTask(activity).execute();
                } else {
                    MemberIndexActivity.getNicknameView(activity).setText("");
                }

            }

        } else {
            MemberIndexActivity.getOrderView(activity).setText("");
        }

    }

}
