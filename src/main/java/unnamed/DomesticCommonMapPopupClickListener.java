/*
 * Popup click listener for DomesticCommonMapActivity's Baidu map; a click only writes the popup
 * index to the info log under tag TAG.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.PopupClickListener;
import com.zentevio.apps.yizhouyou.map.DomesticCommonMapActivity;

/**
 * popup点击事件处理
 */
public class DomesticCommonMapPopupClickListener implements PopupClickListener {
	final DomesticCommonMapActivity activity;
	public DomesticCommonMapPopupClickListener(DomesticCommonMapActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClickedPopup(int index) {
		Log.i("TAG", index+"");
	}

}
