/*
 * Handles messages posted for the b instance held in map, choosing an action by msg.what and
 * reaching that instance's callbacks through static accessors on b. A null message or an unlisted
 * code does nothing. Code 16 copies the bitmap in msg.obj, draws extra content onto it and
 * delivers it. Code 17 reports a camera position, runs onFinish and then either drops or keeps the
 * CancelableCallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.amap.api.a.b;
import com.amap.api.a.k;
import com.amap.api.a.t;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.autonavi.amap.mapcore2d.IPoint;

public class MapEventHandler extends Handler {

	public MapEventHandler(com.amap.api.a.b map) {
		super();
		this.map = map;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg != null) {
			switch (msg.what) {
			case 11:
				if (b.a(this.map) != null) {
					b.a(this.map).onMapLoaded();
				}
				break;
			case 13:
				// A camera update is built only when g() holds and h() returns 2; any other h()
				// value leaves the camera unchanged.
				if (b.k(this.map) != null
						&& b.k(this.map).g()) {
					switch (b.k(this.map)
							.h()) {
					case 2:
						t update = t.a(
								new IPoint(
										b.k(this.map)
												.b(),
										b.k(this.map)
												.c()),
								b.k(this.map).d(),
								b.k(this.map).e(),
								b.k(this.map).f());
						if (b.k(this.map).a()) {
							update.o = true;
						}
						this.map.d.a(update);
						break;
					default:
						break;
					}
				}
				break;
			case 15:
				this.map.M();
				break;
			case 16:
				Bitmap screenShot = null;
				try {
					// The copy is mutable so the Canvas below can draw on it. A null or non-Bitmap
					// msg.obj, or a failed copy, is caught here, and the listener then receives
					// null.
					screenShot = ((Bitmap) msg.obj).copy(Bitmap.Config.ARGB_8888, true);
				} catch (Exception e) {
					e.printStackTrace();
					screenShot = null;
				}
				if (screenShot != null) {
					Canvas canvas = new Canvas(screenShot);
					if (b.c(this.map) != null) {
						b.c(this.map).onDraw(
								canvas);
					}

					// The view from b.d is drawn at its own left and top offsets, but only when
					// b.e is also non-null and its drawing cache is available.
					if (b.d(this.map) != null
							&& b.e(this.map) != null) {
						Bitmap bitmap = b
								.d(this.map)
								.getDrawingCache(
										true);
						if (bitmap != null) {
							canvas.drawBitmap(
									bitmap,
									b
											.d(
													this.map)
											.getLeft(),
									b
											.d(
													this.map)
											.getTop(),
									new Paint());
						}
					}

					if (b.f(this.map) != null) {
						b.f(this.map)
								.onMapScreenShot(
										screenShot);
					}
				} else if (b.f(this.map) != null) {
					b.f(this.map)
							.onMapScreenShot(
									null);
				}
				// Both the success path and the null path reach these two steps, so every
				// screenshot message ends by destroying the drawing cache and passing a null
				// OnMapScreenShotListener to b.a.
				this.map.destroyDrawingCache();
				b.a(this.map, (AMap.OnMapScreenShotListener) null);
				break;
			case 2:
				Toast.makeText(b.b(this.map),
						k.b, Toast.LENGTH_SHORT).show();
				break;
			case 10:
				if (b.g(this.map) != null) {
					CameraPosition cameraPosition = new CameraPosition(this.map.N(), 
							this.map.f(), 0, 0);
					b.g(this.map).onCameraChange(cameraPosition);
				}
				break;
			case 17:
				if (b.g(this.map) != null) {
					CameraPosition c = b.h(this.map);
					this.map.a(true, c);
				}
				if (b.i(this.map) != null) {
					// The boolean passed to b.a is true only while onFinish runs.
					b.a(this.map, true);
					b.i(this.map).onFinish();
					b.a(this.map, false);
				}
				// When b.j(map) is false the CancelableCallback is replaced with null; otherwise
				// it is kept and b.b(map, false) is called instead.
				if (!b.j(this.map)) {
					b.a(this.map, (AMap.CancelableCallback) null);
				} else {
					b.b(this.map, false);
				}
				break;
			}
		}
	}

	final com.amap.api.a.b map;
}
