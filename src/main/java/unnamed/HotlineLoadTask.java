/*
 * Loads the hotline contact list off the UI thread and shows it in the hotline page. onPreExecute
 * shows a loading layout, doInBackground issues an HTTP GET keyed by the activity's language, and
 * onPostExecute hands the response body to parseContacts. That method rebuilds the activity's
 * hotline list from the JSON and refreshes its adapter, shows a failure toast when the body is
 * null, and dismisses the loading layout.
 */
package unnamed;

import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.bean.HotlineBean;
import com.zentevio.apps.utils.GlobalUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class HotlineLoadTask extends AsyncTask
 {
    final HotlinePageActivity activity;

    public HotlineLoadTask(HotlinePageActivity activity) {  
      this.activity = activity;
    }

  /**
   * The varargs are cast to String[] only to match fetchContacts, which ignores them, so the
   * request depends only on the activity.
   */
  protected Object doInBackground(Object... params)
  {
    return fetchContacts((String[])params);
  }

  protected void onPostExecute(Object result)
  {
    parseContacts((String)result);
  }
     
  protected String fetchContacts(String... params)
  {
    return GlobalUtils.getGlobalUtils().httpGet("https://api.service.example/rest/cstmService/getContactInfo?language=" + SystemUtils.getLanguageEnvironment(this.activity));
  }

  protected void parseContacts(String result)
  {
    super.onPostExecute(result);
    System.out.println(result);
    if (result != null) { 
        try
        {
          JSONObject json = new JSONObject(result);
          // Only a "code" of "1000" with a non-null contactinfolist replaces the list; any other
          // response leaves the current hotlines untouched.
          if ((JsonUtil.getJsonStringByKey(json, "code").equals("1000")) && (!json.isNull("contactinfolist")))
          {
            // A new list is installed before filling, so a repeated load replaces entries instead
            // of appending duplicates; the adapter is notified once, after all rows are added.
            HotlinePageActivity.setHotlines(this.activity, new ArrayList());
            JSONArray contacts = json.getJSONArray("contactinfolist");
            for (int i = 0; i < contacts.length(); i++)
            {
              JSONObject contact = contacts.getJSONObject(i);
              HotlineBean hotline = new HotlineBean();
              hotline.area = JsonUtil.getJsonStringByKey(contact, "area");
              hotline.phoneNo = JsonUtil.getJsonStringByKey(contact, "phoneNo");
              hotline.memo = JsonUtil.getJsonStringByKey(contact, "memo");
              HotlinePageActivity.getHotlines(this.activity).add(hotline);
            }
            HotlinePageActivity.getHotlineAdapter(this.activity).notifyDataSetChanged(); 
          }
        }
        catch (JSONException e)
        {
         e.printStackTrace(); 
        }        
        // Reached whether parsing succeeded, was skipped or threw a JSONException.
        this.activity.dismissLoadingLayout();
      return;
    }
      else {
        // A null body is treated as a failed request.
        this.activity.toastLong(R.string.request_failed); 
      }
      this.activity.dismissLoadingLayout();
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    // Runs on the UI thread before the background request; both outcomes of parseContacts dismiss
    // this layout.
    this.activity.showLoadingLayout();
  }
}
