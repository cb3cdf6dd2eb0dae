/*
 * Popup click listener for MapNavigationActivity's map; each click writes one fixed verbose log
 * line under tag click and ignores the index.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;
import com.zentevio.apps.yizhouyou.map.MapNavigationActivity;

/**
 * popup点击事件处理
 */
public class MapNavigationPopupClickListener implements PopupClickListener {
	final MapNavigationActivity activity;
	public MapNavigationPopupClickListener(MapNavigationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClickedPopup(int index) {
		Log.v("click", "clickapoapo");
	}

}
