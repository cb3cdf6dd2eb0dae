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

    public HotlineLoadTask(HotlinePageActivity paramHotlinePageActivity) {  
      this.activity = paramHotlinePageActivity;
    }

  protected Object doInBackground(Object... paramArrayOfObject)
  {
    return fetchContacts((String[])paramArrayOfObject);
  }

  protected void onPostExecute(Object paramObject)
  {
    parseContacts((String)paramObject);
  }
     
  protected String fetchContacts(String... paramArrayOfString)
  {
    return GlobalUtils.getGlobalUtils().httpGet("http://api.service.example/rest/cstmService/getContactInfo?language=" + SystemUtils.getLanguageEnvironment(this.activity));
  }

  protected void parseContacts(String paramString)
  {
    super.onPostExecute(paramString);
    System.out.println(paramString);
    if (paramString != null) { 
        try
        {
          JSONObject localJSONObject = new JSONObject(paramString);
          if ((JsonUtil.getJsonStringByKey(localJSONObject, "code").equals("1000")) && (!localJSONObject.isNull("contactinfolist")))
          {
            HotlinePageActivity.setHotlines(this.activity, new ArrayList());
            JSONArray localJSONArray = localJSONObject.getJSONArray("contactinfolist");
            for (int i = 0; i < localJSONArray.length(); i++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
              HotlineBean localHotlineBean = new HotlineBean();
              localHotlineBean.area = JsonUtil.getJsonStringByKey(localJSONObject2, "area");
              localHotlineBean.phoneNo = JsonUtil.getJsonStringByKey(localJSONObject2, "phoneNo");
              localHotlineBean.memo = JsonUtil.getJsonStringByKey(localJSONObject2, "memo");
              HotlinePageActivity.getHotlines(this.activity).add(localHotlineBean);
            }
            HotlinePageActivity.getHotlineAdapter(this.activity).notifyDataSetChanged(); 
          }
        }
        catch (JSONException localJSONException)
        {
         localJSONException.printStackTrace(); 
        }        
        this.activity.dismissLoadingLayout();
      return;
    }
      else {
        this.activity.toastLong(R.string.request_failed); 
      }
      this.activity.dismissLoadingLayout();
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    this.activity.showLoadingLayout();
  }
}
