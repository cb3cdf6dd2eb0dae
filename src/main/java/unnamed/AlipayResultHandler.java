/*
 * Handles the payment result message posted back to a PayTypePage. It pulls the status code out of
 * the result string and checks the signature against the public key the page holds, which
 * PayConfigCallback stores through setSignInfo. It then shows a toast or opens the order-info,
 * annual-ticket success, domestic order or order-fail screen according to the page's pay type.
 * Messages whose what is not 1 are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.member.activity.AnnualTicketOrderSuccessPage;
import com.zentevio.apps.member.activity.OrderFail;
import com.zentevio.apps.schedule.activity.DomesticOrderInfo;
import com.zentevio.apps.schedule.activity.OrderInfoActivity;
import com.zentevio.apps.schedule.activity.PayTypePage;
import com.zentevio.apps.schedule.utils.ResultChecker;
import com.lidroid.xutils.util.LogUtils;

public class AlipayResultHandler extends Handler {
	final PayTypePage page;
	
	public AlipayResultHandler(PayTypePage page) {
		super();
		this.page = page;
	}
	
	@Override
	public void handleMessage(Message msg) {
		try {
			// The cast runs before the switch, so a non-String obj falls to the outer catch. A
			// null string fails inside case 1 and is swallowed by the inner catch.
			String strRet = (String) msg.obj;
			LogUtils.d("支付结果："+strRet);
			switch (msg.what) {
			case 1:{
				try {
					int index=strRet.indexOf("resultStatus=");
					// The status lies between "resultStatus={" and "};memo=". For
					// "resultStatus={9000};memo={}" the start is 0+14 and the end is 18, which
					// gives "9000". If the markers are missing, substring can throw; the catch
					// below then swallows it and nothing is shown.
					String resultStatus=strRet.substring(index+"resultStatus={".length(), strRet.indexOf("};memo="));
					// 验证签名
					ResultChecker resultChecker = new ResultChecker(strRet);
					int retVal = resultChecker.checkSign(PayTypePage.getSignInfo(page));
					LogUtils.d("retVal:"+retVal);
					// Only a return of 1 counts as tampering; any other value goes on to the
					// status check.
					if (retVal==1) {
						page.toastShort("您的订单信息已被非法篡改。");
					}else {
						if(resultStatus.equals("9000")) {
							page.toastShort("支付成功");
							// Pay-type matching is exact and case-sensitive; a type other than
							// these three gets only the success toast.
							if(PayTypePage.getPayWhich(page).equals("International")){
								Intent intent = new Intent();
								intent.putExtra("order_num", PayTypePage.getOrderNum(page));
								intent.putExtra("flight_type", PayTypePage.getFlightType(page));
								intent.setClass(page, OrderInfoActivity.class);
								page.startActivity(intent);
							}else if(PayTypePage.getPayWhich(page).equals("AnnualTicket")){
								Intent intent = new Intent();
								intent.putExtra("annualOrderNum", PayTypePage.getOrderNum(page));
								intent.setClass(page, AnnualTicketOrderSuccessPage.class);
								page.startActivity(intent);
							}else if(PayTypePage.getPayWhich(page).equals("Domestic")){
								Intent intent = new Intent();
								intent.putExtra("order_num", PayTypePage.getOrderNum(page));
								intent.putExtra("flight_type", PayTypePage.getFlightType(page));
								intent.setClass(page, DomesticOrderInfo.class);
								page.startActivity(intent);
							}
						}else if(resultStatus.equals("4006")){
							// Status 4006 opens the failure screen for every pay type except
							// AnnualTicket, which is compared ignoring case here; annual tickets
							// get no screen and no toast.
							if(!PayTypePage.getPayWhich(page).equalsIgnoreCase("AnnualTicket")) {
								//支付失败
								Intent it = new Intent();
								it.putExtra("order_num", PayTypePage.getOrderNum(page));
								it.putExtra("flight_type", PayTypePage.getFlightType(page));
								it.setClass(page, OrderFail.class);
								page.startActivity(it);
							}
						}else{
							// Any status other than 9000 and 4006 is reported as a cancelled
							// payment.
							page.toastShort("支付已取消");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
