/*
 * Applies one camera action to a map view. The action's type field a_3 picks exactly one branch
 * (scroll, zoom in, zoom out, zoom to, zoom by, new camera position, change center or fit bounds).
 * Any other type only marks the action through its o field. After the branch, the value of
 * mapView.f() read at the start is compared with lastZoom, and mapView.L() runs when they differ
 * and mapView.q().a() returns true.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.a.t$a;
import com.amap.api.maps2d.model.CameraPosition;
import com.autonavi.amap.mapcore2d.IPoint;

public class MapActionHandler
{
	IPoint scrollPoint = new IPoint();
	IPoint mapCenter = new IPoint();
	private com.amap.api.a.b mapView;
	int lastZoom;

	public MapActionHandler(com.amap.api.a.b mapView)
	{
		this.mapView = mapView;
	}

	public void applyAction(com.amap.api.a.t actionOrder)
	{

		// Read once before the action is applied, so the comparison at the end uses the value from
		// before this call.
		int mCurrentZoom = (int) (this.mapView.f());

		if (actionOrder.a_3 == t$a.scrollBy)
		{
			this.mapView.a_3.c(
					(int) actionOrder.b, (int) actionOrder.c);
			this.mapView.postInvalidate();
		}
		else
		{
			if (actionOrder.a_3 == t$a.zoomIn)
			{
				this.mapView.D().c();
			}
			else
			{
				if (actionOrder.a_3 == t$a.zoomOut)
				{
					this.mapView.D().d();

				}
				else
				{
					if (actionOrder.a_3 == t$a.zoomTo)
					{
						// The fractional part is dropped, so a target of 12.7 is applied as 12.
						int newZoom = (int) actionOrder.d;
						this.mapView.D().c(newZoom);
					}
					else
					{
						if (actionOrder.a_3 == t$a.zoomBy)
						{
							float zoomBy = actionOrder.e;
							// The sum is truncated before mapView.a gets it, e.g. a current value
							// of 10 with zoomBy 1.5 passes 11, not 11.5.
							int newZoom = this.mapView.a((int) (zoomBy + mCurrentZoom));
							Point zoomScreenPoint = actionOrder.m;
							// With a screen point, only the difference between the new and current
							// values is passed together with that point; without one, the new
							// value goes straight to D().c.
							if (zoomScreenPoint != null)
							{
								this.mapView.a(
										(float) (newZoom - mCurrentZoom), zoomScreenPoint,
										false);
							}
							else
							{
								this.mapView.D().c(newZoom);
							}
						}
						else
						{
							if (actionOrder.a_3 == t$a.newCameraPosition)
							{
								CameraPosition cp = actionOrder.h;
								// The zoom from the CameraPosition is applied before its target,
								// both from the same object.
								this.mapView.D().c((int) cp.zoom);

								// Coordinates become millionths of a degree, truncated to int,
								// e.g. latitude 30.5 gives 30500000 and longitude 120.25 gives
								// 120250000.
								int latE6 = (int) (cp.target.latitude * 1E6);
								int lngE6 = (int) (cp.target.longitude * 1E6);
								this.mapView.D().a(
										new com.amap.api.a.ac(latE6, lngE6));
							}
							else
							{
								if (actionOrder.a_3 == t$a.changeCenter)
								{
									// Unlike the newCameraPosition branch, this one moves only the
									// target and ignores cp.zoom.
									CameraPosition cp = actionOrder.h;
									int latE6 = (int) (cp.target.latitude * 1E6);
									int lngE6 = (int) (cp.target.longitude * 1E6);
									this.mapView.D().a(
											new com.amap.api.a.ac(latE6, lngE6));
								}
								else
								{
									if (actionOrder.a_3 == t$a.newLatLngBounds
											||
											actionOrder.a_3 == t$a.newLatLngBoundsWithSize)
									{
										this.mapView.c(actionOrder);
									}
									else
									{
										// Any action type not matched above changes nothing on the
										// map and only sets the action's o field to true.
										actionOrder.o = true;
									}
								}
							}
						}
					}
				}
			}
		}
		if (mCurrentZoom != lastZoom)
		{
			if (this.mapView.q().a())
			{
				this.mapView.L();
			}
		}

	}
}
