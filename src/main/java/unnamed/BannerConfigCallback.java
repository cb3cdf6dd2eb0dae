/*
 * Parses a banner configuration reply into the receiver's banner list and asks the receiver to
 * show it. Only code "1000" with a non-empty "ads" array replaces the list. Otherwise the previous
 * banners stay and nothing is shown. Each ad becomes a map of string fields keyed by their JSON
 * names.
 */
package unnamed;

import android.content.Context;

import com.zentevio.apps.jpush.util.MyReceiver;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerConfigCallback extends RequestCallBack<String> {

	final MyReceiver receiver;
	private final Context context;

	public BannerConfigCallback(MyReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("arg0.resul1t");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("arg0.result"+responseInfo.result);
		try{
			if(responseInfo.result!=null ){
				JSONObject obj = new JSONObject(responseInfo.result);
				// A missing "code" key makes getString throw, which ends in the catch block with
				// nothing changed.
				String code = obj.getString("code");
					if(code!=null && !code.equals("") && code.equals("1000")){
						// getJSONArray throws instead of returning null when "ads" is missing or
						// not an array, so that case also lands in the catch block.
						if(obj.getJSONArray("ads")!=null && obj.getJSONArray("ads").length() != 0){
							JSONArray images = obj.getJSONArray("ads");
							// The list is cleared only once a non-empty array is present. If any
							// ad then lacks a required key, getString throws partway through,
							// leaving only the earlier ads in the list, and showBanners is
							// skipped.
							MyReceiver.getBanners(receiver).clear();
							for(int i = 0;i<images.length();i++){
								HashMap<String, String> map = new HashMap<String, String>();
								JSONObject object = images.getJSONObject(i);
								map.put("bannerCode", object.getString("bannerCode"));
								map.put("bannerType", object.getString("bannerType"));
								// productUrl is stored only when clickTo is "HTML"; for other
								// values the key is absent from the map.
								if(object.getString("clickTo").equals("HTML")){//如果轮播图的跳转为html就记录其productUrl
									map.put("productUrl", object.getString("productUrl"));
								}
								map.put("bannerName", object.getString("bannerName"));
								map.put("imageUrl", object.getString("imageUrl"));
								map.put("clickTo", object.getString("clickTo"));
								map.put("shareUrl", object.getString("shareUrl"));
								map.put("shareTitle", object.getString("shareTitle"));
								map.put("shareDesc", object.getString("shareDesc"));
								map.put("shareContentDesc", object.getString("shareContentDesc"));
								map.put("shareImg", object.getString("shareImg"));
								// productCode is read only for bannerType "T", so other banners
								// need not carry it.
								if(object.getString("bannerType").equals("T")){
									map.put("productCode", object.getString("productCode"));
								}
								MyReceiver.getBanners(receiver).add(map);
							}
							MyReceiver.showBanners(receiver, context);
						}
					}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
