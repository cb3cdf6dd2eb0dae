/*
 * Sends the edited user profile to the server off the main thread and applies the reply on the
 * main thread. doInBackground stores the given GbsUserBean on MemberInformationPage, builds the
 * form fields from it and posts them; onPostExecute passes the reply string to handleUpdateResult,
 * which updates the shown nickname and toasts the outcome.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.common.HttpUtils;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.member.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfoTask extends AsyncTask {

    /**
     * Package-private, so only code in this package can create the task.
     */
    UpdateUserInfoTask(MemberInformationPage page) {
        this.page = page;
    }

    @Override
    protected Object doInBackground(Object[] parameters) {
        return postUserInfo(parameters);
    }

    protected void handleUpdateResult(String resp) {
        page.dismissLoadingLayout();
        MemberResponse response = JsonUtil.json2RB(resp, "GbsUserBean");
        if (response.operationValid()) {
            Log.v("avatar", "" + resp);
            GbsUserBean gbsUserBean = (GbsUserBean) response.get("user");
            if (gbsUserBean != null) {
                // The returned user is set on the object from initTvRightWord, and its nickname,
                // with null turned to empty text, fills the nickname view.
                MemberInformationPage.initTvRightWord().setGbsUserBean(gbsUserBean);
                MemberInformationPage.getNickNameView(page).setText(StringUtil.trimNull(gbsUserBean.getNickName()));
            }
            // 保存成功 means saved successfully; on a rejected operation the server message is shown
            // instead.
            page.toastShort("保存成功");
        } else {
            page.toastShort(response.message);
        }
        super.onPostExecute(resp);
    }

    protected String postUserInfo(Object... parameters) {
        this.page. showLoadingLayout();
        String json;
        // The first parameter must be a GbsUserBean; it replaces the page's user bean before any
        // field is read.
        GbsUserBean gbsUserBean = (GbsUserBean) parameters[0];
        MemberInformationPage.setUserBean(page, gbsUserBean);
        Map map = new HashMap();
        // The member id sent is the mobile number when valid, otherwise the email.
        map.put("memberId", StringUtil.valid(MemberInformationPage.getUserBean(page).getMobile()) ? MemberInformationPage.getUserBean(page)
                .getMobile() : MemberInformationPage.getUserBean(page).getEmail());
        map.put("firstname", MemberInformationPage.getUserBean(page).getFirstname());
        // lastname is always sent empty and language is fixed at CN, while auth.language comes
        // from the page's channel auth.
        map.put("lastname", "");
        map.put("nickName", MemberInformationPage.getUserBean(page).getNickName());
        map.put("sex", MemberInformationPage.getUserBean(page).getSex());
        map.put("birthday", MemberInformationPage.getUserBean(page).getBirthday());
        map.put("language", "CN");
        map.put("auth.language", MemberInformationPage.getAuthProvider(page).getChannelAuth(page.getApplicationContext()).getLanguage());

        // avatarString is added only when the page holds a valid avatar string.
        if (StringUtil.valid(MemberInformationPage.getAvatarString(page))) {
            map.put("avatarString", "" + MemberInformationPage.getAvatarString(page));
        }
        json = HttpUtils.postData("https://tbs.travel-portal.example/rest/gbsUser/updateUserInfo", map);
        return json;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object resp) {
        handleUpdateResult((String) resp);
    }

    final MemberInformationPage page;
}
