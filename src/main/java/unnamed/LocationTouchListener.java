/*
 * Touch handler for a map locate button kept in a MessageView. While the panel is enabled, a press
 * shows the pressed bitmap. A release restores the normal bitmap and, when the map reports a
 * non-null last location, passes that location and a LatLng built from it to the map.
 */
package unnamed;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;

class LocationTouchListener implements View.OnTouchListener {
	final MessageView panel;

	LocationTouchListener(MessageView panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (panel.enabled) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				panel.imageView.setImageBitmap(panel.pressedBitmap);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				try {
					panel.imageView.setImageBitmap(panel.normalBitmap);
					panel.map.c(true);
					Location lastLoc = panel.map.p();
					if(lastLoc != null) {
						LatLng current = new LatLng(lastLoc.getLatitude(),lastLoc.getLongitude());
						panel.map.a(lastLoc);
						panel.map.a(com.amap.api.a.t.a(current,
								panel.map.f()));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
