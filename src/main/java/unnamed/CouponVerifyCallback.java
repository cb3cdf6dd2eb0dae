/*
 * Handles the HTTP reply to a coupon verification request for AddCashCouponActivity. onStart shows
 * the loading layout, and both onSuccess and onFailure hide it. onSuccess parses the JSON into a
 * CouponResponse. When the request code is 1000 and a coupon is present, it either stores the
 * coupon details on the activity and shows a success dialog, or shows a dialog stating why the
 * code cannot be used. The dialog button gets one of four listeners: two finish the activity with
 * the stored coupon, and two only close the dialog.
 */
package unnamed;

import com.zentevio.apps.R;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.AddCashCouponActivity;
import com.zentevio.apps.schedule.bean.CouponResponse;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 验证優惠码状态
 */
public class CouponVerifyCallback extends RequestCallBack<String> {
    /**
     * The code the user submitted, passed on to the confirm listeners so that it goes back with
     * the result.
     */
    private final String couponCode;
    /**
     * This field is package-visible so that the listeners built here can reach the same activity
     * and read the coupon fields stored on it.
     */
    final AddCashCouponActivity activity;

    public CouponVerifyCallback(AddCashCouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Always paired with dismissLoadingLayout, which both onSuccess and onFailure call.
        activity.showLoadingLayout();
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // Dismissed before any parsing, so every outcome below, including a null parse result,
        // leaves no loading layout on screen.
        activity.dismissLoadingLayout();
        LogUtils.d("验证优惠码状态结果：" + response.result);
        CouponResponse couponResponse = JsonUtils
                .parseVerifyCouponResponse(response.result);
        if (couponResponse != null) {
            // Only request code 1000 goes on to inspect couponBean; any other request code shows
            // the server's message as a long toast.
            if (couponResponse.code.equals("1000")) {
                if (couponResponse.couponBean != null) {
                    LogUtils.d("couponCode：" + couponResponse.couponBean.code);
                    // This is the coupon's own status code. A value of 4 takes the add path; any
                    // other value goes to the unusable-code dialog, which has texts for 1, 3, 5, 6
                    // and 7.
                    if (couponResponse.couponBean.code.equals("4")) {
                        LogUtils.d("代金券type:"
                                + couponResponse.couponBean.couponType);
                        // Both status paths inflate the same coupon_verifyed_state_layout. The
                        // listener set on its button decides whether confirming finishes the
                        // activity or only closes the dialog.
                        final AlertDialog dialog = new AlertDialog.Builder(
                                activity).create();
                        View customView = LayoutInflater.from(activity)
                                .inflate(R.layout.coupon_verifyed_state_layout,
                                        null);
                        TextView tv1 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv1);
                        TextView tv2 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv2);

                        TextView tv3 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv3);
                        Button btn_confirm = (Button) customView
                                .findViewById(R.id.coupon_verifyed_state_text_btn);
                        dialog.setView(customView);

                        // Type 2 is an ordinary coupon, which is stored without any count check.
                        if (couponResponse.couponBean.couponType.equals("2")) {// 普通代金券

                            AddCashCouponActivity.setCouponType(activity,
                                    couponResponse.couponBean.couponType);
                            // The formatter's string for couponMoney must be a plain integer for
                            // Integer.parseInt; any other text throws NumberFormatException inside
                            // this callback before the dialog is shown.
                            AddCashCouponActivity.setCouponMoney(
                                    activity,
                                    Integer.parseInt(AddCashCouponActivity.getDecimalFormatter(
                                            activity).getDecimalPreStr(
                                            couponResponse.couponBean.couponMoney)));
                            AddCashCouponActivity.setCouponName(activity,
                                    couponResponse.couponBean.couponName);
                            AddCashCouponActivity.setEndTime(activity,
                                    couponResponse.couponBean.endTime);
                            LogUtils.d("返回数据："
                                    + AddCashCouponActivity.getCouponType(activity)
                                    + "---"
                                    + AddCashCouponActivity
                                            .getCouponMoney(activity)
                                    + "---"
                                    + AddCashCouponActivity
                                            .getCouponName(activity)
                                    + "---"
                                    + AddCashCouponActivity
                                            .getEndTime(activity));

                            tv1.setText("添加成功");
                            // The message is built from the amount just stored, so a stored 50
                            // reads as 50 followed by the success sentence.
                            tv2.setText(AddCashCouponActivity.getCouponMoney(activity)
                                    + "元普通代金券已添加成功，现在就可使用。");

                            // AddCouponConfirmListener reads the four fields stored above when
                            // clicked and finishes the activity with them plus couponCode.
                            btn_confirm
                                    .setOnClickListener(new AddCouponConfirmListener(
                                            this, couponCode));
                        } else if (couponResponse.couponBean.couponType
                                .equals("51")) {// 第三方代金券

                            // Type 51 is a third-party coupon. When the activity's third-party
                            // count equals 2, the coupon is refused with the limit message and
                            // none of its fields are stored.
                            if (AddCashCouponActivity.getThirdPartyCouponCount(activity) == 2) {
                                tv1.setText("美团券每单最多使用两张");
                                tv2.setVisibility(View.GONE);
                                // Only the limit text remains visible, and its button simply
                                // cancels the dialog, leaving the activity open.
                                btn_confirm
                                        .setOnClickListener(new CouponLimitDialogListener(
                                                this, dialog));
                            } else {
                                // Below the limit, the same four fields are stored as for type 2;
                                // the third-party count itself is not changed in this callback.
                                AddCashCouponActivity.setCouponType(activity,
                                        couponResponse.couponBean.couponType);
                                AddCashCouponActivity
                                        .setCouponMoney(activity,
                                                Integer.parseInt(AddCashCouponActivity
                                                        .getDecimalFormatter(activity)
                                                        .getDecimalPreStr(
                                                                couponResponse.couponBean.couponMoney)));
                                AddCashCouponActivity
                                        .setCouponName(activity,
                                                couponResponse.couponBean.couponName);
                                AddCashCouponActivity
                                        .setEndTime(activity,
                                                couponResponse.couponBean.endTime);
                                LogUtils.d("返回数据："
                                        + AddCashCouponActivity.getCouponType(activity)
                                        + "---"
                                        + AddCashCouponActivity
                                                .getCouponMoney(activity)
                                        + "---"
                                        + AddCashCouponActivity
                                                .getCouponName(activity)
                                        + "---"
                                        + AddCashCouponActivity
                                                .getEndTime(activity));

                                tv1.setText("添加成功");
                                tv2.setText(AddCashCouponActivity.getCouponMoney(activity)
                                        + "元第三方代金券已添加成功，现在就可使用。");

                                // ThirdPartyCouponConfirmListener returns the same extras as
                                // AddCouponConfirmListener, so the couponType extra of 51 is what
                                // marks a third-party result.
                                btn_confirm
                                        .setOnClickListener(new ThirdPartyCouponConfirmListener(
                                                this, couponCode));
                            }
                        }

                        // Shown after the type branch has set the dialog texts and the button
                        // listener.
                        dialog.show();

                    } else {
                        final AlertDialog dialog = new AlertDialog.Builder(
                                activity).create();
                        View customView = LayoutInflater.from(activity)
                                .inflate(R.layout.coupon_verifyed_state_layout,
                                        null);
                        TextView tv1 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv1);
                        TextView tv2 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv2);
                        TextView tv3 = (TextView) customView
                                .findViewById(R.id.coupon_verifyed_state_text_tv3);
                        Button btn_confirm = (Button) customView
                                .findViewById(R.id.coupon_verifyed_state_text_btn);
                        dialog.setView(customView);

                        // Status 1 hides both text lines and shows only tv3 with its layout text.
                        // Statuses 5, 6, 3 and 7 hide tv3 and fill the two lines with a reason
                        // (used, frozen, expired, refunded) and "cannot be used".
                        if (couponResponse.couponBean.code.equals("1")) {
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv3.setVisibility(View.VISIBLE);
                        } else if (couponResponse.couponBean.code.equals("5")) {// 优惠码使用过
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv1.setText("优惠券码已使用过");
                            tv2.setText("不能使用");
                        } else if (couponResponse.couponBean.code.equals("6")) {// 优惠码被冻结
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv1.setText("优惠券码已被冻结");
                            tv2.setText("不能使用");
                        } else if (couponResponse.couponBean.code.equals("3")) {// 优惠码过期
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv1.setText("优惠券码已过期");
                            tv2.setText("不能使用");
                        } else if (couponResponse.couponBean.code.equals("7")) {// 优惠码退款
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            tv3.setVisibility(View.GONE);
                            tv1.setText("优惠券码已退款");
                            tv2.setText("不能使用");
                        }

                        // Whatever the status, confirming only cancels the dialog, and no coupon
                        // field is stored on this path.
                        btn_confirm
                                .setOnClickListener(new CouponInvalidDialogListener(
                                        this, dialog));

                        dialog.show();
                    }

                } else {
                    // A request code of 1000 with no coupon object is reported as a failed
                    // verification that asks the user to contact support.
                    activity.toastLong("验证失败，请联系客服");
                }
            } else {
                // The server's message text is shown for any request code other than 1000.
                activity.toastLong(couponResponse.message);
            }

        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On a network failure, only the loading layout is dismissed here.
        activity.dismissLoadingLayout();
    }
}
