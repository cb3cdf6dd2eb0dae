/*
 * Popup click listener for ScenicsMapActivity's Baidu map; a click only writes the popup index to
 * the info log under tag TAG.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;
import com.zentevio.apps.yizhouyou.map.ScenicsMapActivity;

/**
 * popup点击事件处理
 */
public class ScenicsMapPopupClickListener implements PopupClickListener {
	final ScenicsMapActivity activity;
	public ScenicsMapPopupClickListener(ScenicsMapActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClickedPopup(int index) {
		Log.i("TAG", index+"");
	}

}
