/*
 * Location callback for HomeActivity; only the AMapLocation overload acts. It stores latitude and
 * longitude in AppData and sets the home page's current city name from the location. If no city
 * name came back, or a saved city exists that the located name does not contain, it opens
 * LocationDialog for a result. Otherwise it records the located city name and requests the city
 * list with caching, passing the home page's location-city response as the callback.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zentevio.apps.home.activity.HomeActivity;
import com.zentevio.apps.home.activity.LocationDialog;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.SharedPreferenceData;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.lidroid.xutils.util.LogUtils;

public class HomeLocationListener implements AMapLocationListener {

	final HomeActivity activity;
	public HomeLocationListener(HomeActivity activity){
		this.activity = activity;
	}
	/**
	 * The provider and status callbacks and the plain Location overload are left empty.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	@Override
	public void onLocationChanged(Location location) {
		
	}
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// A null location is ignored and leaves AppData unchanged.
		if (aMapLocation != null) {
			AppData.lat = aMapLocation.getLatitude();
			AppData.lng = aMapLocation.getLongitude();
			HomeActivity.setCurrentCityName(activity, aMapLocation.getCity());
			String isMycity = new SharedPreferenceData(activity).getCity("city");
			LogUtils.e("chengshi " + isMycity);
			// For example, saved "Beijing" and located "Beijing City" skip the dialog, while saved
			// "Shanghai" shows it. With no saved city, any valid located name skips the dialog.
			if (!StringUtil.valid(HomeActivity.getCurrentCityName(activity)) || (StringUtil.valid(isMycity) && !HomeActivity.getCurrentCityName(activity).contains(isMycity))) {
				Intent intent = new Intent(activity, LocationDialog.class);
				intent.putExtra("name", aMapLocation.getCity());
				// The request code comes from HomeActivity.initTvRightWord().
				activity.startActivityForResult(intent, HomeActivity.initTvRightWord());
			} else { //定位到了就定位当前城市
				LogUtils.e("lat" + AppData.lat + "lng" + AppData.lng + HomeActivity.getCurrentCityName(activity));
				AppData.locationCityname = HomeActivity.getCurrentCityName(activity);

				RequestInfo locationCityCode = new RequestInfo();
				/**
				 * 获取城市列表
				 */
				locationCityCode.url = "http://trip.example/travel/common/citylist.json";
				locationCityCode.useCache = true;
				// The result goes to HomeActivity's location-city response object.
				RequestManager.newInstance().requestData(activity, locationCityCode, HomeActivity.getLocationCityResponse(activity));
			}
		}
	}

}
