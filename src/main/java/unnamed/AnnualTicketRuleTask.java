/*
 * Fetches the rules for the annual ticket chosen on AnnualTicketListPage and shows them there.
 * onPreExecute runs first on the UI thread: it builds the POST parameters from the selected
 * ticket's code and the device language, and shows the loading layout. doInBackground posts them
 * off the UI thread. onPostExecute parses the reply and either shows the rule's condition and
 * description or shows a toast.
 */
package unnamed;

import com.zentevio.apps.R;

import android.os.AsyncTask;

import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class AnnualTicketRuleTask extends AsyncTask<String, Void, String> {

    final AnnualTicketListPage page;
    private String rulesUrl = "http://api.travel.example/rest/annualTicket/rule";
    /**
     * Null until onPreExecute fills it, which AsyncTask runs before doInBackground.
     */
    private Map<String, String> requestParams = null;

    public AnnualTicketRuleTask(AnnualTicketListPage page) {
        this.page = page;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestRule(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRuleResponse(result);
    }

    protected String requestRule(String... params) {
        return GlobalUtils.getGlobalUtils().httpPost(rulesUrl,
                requestParams);
    }

    protected void handleRuleResponse(String result) {
        super.onPostExecute(result);
        page.dismissLoadingLayout();

        // A null parse result leads to the err_json toast. A parsed rule whose code is not "1000"
        // shows its message.
        AnnualTicketListPage.setRule(page, JsonUtils.parseAtRuleResp(result));

        if (AnnualTicketListPage.getRule(page) != null) {
            if (AnnualTicketListPage.getRule(page).code.equals("1000")) { // 查询成功
                AnnualTicketListPage.showRuleDescription(page, AnnualTicketListPage.getRule(page).condition,
                        AnnualTicketListPage.getRule(page).describe);
                AnnualTicketListPage.getRuleDescriptionView(page).setFocusable(true);
            } else {
                page.toastShort(AnnualTicketListPage.getRule(page).message);
            }
        } else { // 出错
            page.toastShort(R.string.err_json);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        requestParams = new HashMap<String, String>();
        // A ticket must already be selected when execute is called, because its yearTicketCode is
        // read here.
        requestParams.put("yearTicketCode", AnnualTicketListPage.getSelectedTicket(page).yearTicketCode);
        requestParams.put("auth.language", SystemUtils.getLanguageEnvironment(page));
        page.showLoadingLayout();
    }

}
