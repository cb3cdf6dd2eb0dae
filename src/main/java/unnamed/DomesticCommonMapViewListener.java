/*
 * Baidu map view listener for DomesticCommonMapActivity. When a point of interest is tapped, it
 * shows the point's text in a short toast. It then animates the map to that point through the
 * activity's map controller. It ignores the other map events: load, move, animation end and
 * current-map bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;
import com.zentevio.apps.yizhouyou.map.DomesticCommonMapActivity;

public class DomesticCommonMapViewListener implements MKMapViewListener {
	final DomesticCommonMapActivity activity;
	public DomesticCommonMapViewListener(DomesticCommonMapActivity activity) {
		this.activity=activity;
		
	}

	@Override
	public void onClickMapPoi(MapPoi mpoi) {
		if(mpoi != null){
			String title = mpoi.strText;
			Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
			DomesticCommonMapActivity.getMapController(activity).animateTo(mpoi.geoPt);
		}
		
	}

	@Override
	public void onGetCurrentMap(Bitmap bitmap) {
		
		
	}

	@Override
	public void onMapAnimationFinish() {
		
		
	}

	@Override
	public void onMapLoadFinish() {
				
	}

	@Override
	public void onMapMoveFinish() {
		
		
	}

}
