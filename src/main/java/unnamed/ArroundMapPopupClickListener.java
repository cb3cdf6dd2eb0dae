/*
 * Baidu map popup click listener for ArroundMapActivity; it keeps the activity reference but does
 * nothing when a popup is clicked.
 */
package unnamed;

import com.baidu.mapapi.map.PopupClickListener;
import com.zentevio.apps.yizhouyou.map.ArroundMapActivity;

public class ArroundMapPopupClickListener implements PopupClickListener {
	final ArroundMapActivity activity;
	public ArroundMapPopupClickListener(ArroundMapActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClickedPopup(int index) {
		
		
	}

}
