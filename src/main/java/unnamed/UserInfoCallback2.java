package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.bean.MemberProductBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 获取用户信息Callback
 */
public class UserInfoCallback2 extends RequestCallBack<String> {

    final MemberIndexPage page;

    public UserInfoCallback2(MemberIndexPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(HttpException arg0, String msg) {
        LogUtils.e(msg, arg0);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        // The response is parsed as a list of MemberProductBean, which is read back under the key
        // "products".
        MemberResponse mRes = JsonUtil.json2RB(responseInfo.result,
                                      "ListOfMemberProductBean");

        if (mRes.operationValid()) {
            List<MemberProductBean> products = mRes.get("products");
            // The page turns the products into a map keyed by product type as a decimal string.
            Map<String, String> productsMap = MemberIndexPage.getProductsMap(page, products);

            Set<Map.Entry<String, String>> entries = productsMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // A null key becomes -1 and falls to the default case. A key that is not a number
                // throws NumberFormatException out of onSuccess.
                Integer key =
                        Integer.valueOf(entry.getKey() == null ? "-1" : entry
                                .getKey());
                String value = entry.getValue();
                // Only types 2, 3 and 4 have views. Any type missing from the map leaves its view
                // as it was.
                switch (key) {
                case 2:
                    // A value of "0", or one that StringUtil.valid rejects, hides the view instead
                    // of showing it. Types 3 and 4 follow the same rule.
                    if (StringUtil.valid(value) && !"0".equals(value)) {
                        MemberIndexPage.getProductType2Text(page).setText(value);
                        MemberIndexPage.getProductType2Text(page).setVisibility(View.VISIBLE);
                    } else {
                        MemberIndexPage.getProductType2Text(page).setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (StringUtil.valid(value) && !"0".equals(value)) {
                        MemberIndexPage.getProductType3Text(page).setVisibility(View.VISIBLE);
                        MemberIndexPage.getProductType3Text(page).setText(value);
                    } else {
                        MemberIndexPage.getProductType3Text(page).setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if (StringUtil.valid(value) && !"0".equals(value)) {
                        MemberIndexPage.getProductType4Text(page).setVisibility(View.VISIBLE);
                        MemberIndexPage.getProductType4Text(page).setText(value);
                    } else {
                        MemberIndexPage.getProductType4Text(page).setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
                }
            }
        } else {
            // On failure all product views keep their current state.
            page.toastShort(mRes.message);

        }
    }
}
