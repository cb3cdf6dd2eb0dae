/*
 * Handles the member info response for TabMain and sets a badge, the view returned by
 * TabMain.getCityText, to the unpaid order count. The count is totalUnpaid minus the OrderBean's
 * annUnpaid. The badge is shown only when that result is non-empty and not "0".
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.member.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 获取未支付订单数并显示角标的回调方法
 */
public class UserInfoCallback3 extends RequestCallBack<String>
{
	final TabMain tabMain;

	public UserInfoCallback3(TabMain tabMain)
	{
		super();
		this.tabMain = tabMain;
	}

	@Override
	public void onFailure(HttpException error,
			String msg)
	{
		// A failed request is only logged, and the badge keeps its current state.
		LogUtils.e(msg, error);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		MemberResponse rb = JsonUtil.json2RB(
				responseInfo.result, "ListOfMemberProductBean");
		// A response with code "2002" is accepted here as well as one that passes operationValid.
		if (rb.operationValid()
				|| "2002".equals(rb.code))
		{
			try
			{
				String orderCount = "";
				try
				{
					// For example, totalUnpaid 5 and annUnpaid 2 give "3". If either value is
					// missing or not a number, the exception is caught, orderCount stays empty,
					// and the badge is hidden.
					orderCount = ""
							+ (Integer.valueOf("" + rb.get("totalUnpaid"))
									- Integer.valueOf("" + ((OrderBean) rb
											.get("OrderBean")).annUnpaid));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				if (StringUtil.valid(orderCount) &&
						!"0".equals(orderCount))
				{
					TabMain.getCityText(tabMain)
							.setVisibility(View.VISIBLE);
					TabMain.getCityText(tabMain).setText(orderCount);
				}
				else
				{
					TabMain.getCityText(tabMain).setVisibility(View.GONE);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// Any other response hides the badge.
			TabMain.getCityText(tabMain).setVisibility(View.GONE);
		}
	}
}
