/*
 * Adapter that converts between screen points and geographic coordinates by handing empty point
 * objects to the held map delegate and turning the filled values into Point, PointF or LatLng. The
 * visible region is built from four screen corners converted by the same point-to-LatLng method.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.a.af;
import com.amap.api.a.an;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.VisibleRegion;
import com.autonavi.amap.mapcore2d.DPoint;
import com.autonavi.amap.mapcore2d.FPoint;
import com.autonavi.amap.mapcore2d.IPoint;

public class ProjectionAdapter implements an {

    private af mapDelegate;

    public ProjectionAdapter(af mapDelegate) {
        this.mapDelegate = mapDelegate;
    }

    @Override
    public LatLng a(Point point) {
        DPoint dpoint = new DPoint();
        mapDelegate.a(point.x, point.y, dpoint);
        // The DPoint's y becomes latitude and its x longitude, so the order is swapped relative to
        // the point's fields.
        return new LatLng(dpoint.y, dpoint.x);
    }

    @Override
    public Point a(LatLng latlng) {
        IPoint point = new IPoint();
        mapDelegate.b(latlng.latitude, latlng.longitude, point);
        return new Point(point.x, point.y);
    }

    @Override
    public VisibleRegion a() {
        int width = mapDelegate.c();
        int height = mapDelegate.d();
        // Corners are (0,0) far left, (width,0) far right, (0,height) near left and (width,height)
        // near right, with width and height from the delegate's c() and d(); the bounds include
        // all four.
        LatLng farLeft = a(new Point(0, 0));
        LatLng farRight = a(new Point(width, 0));
        LatLng nearLeft = a(new Point(0, height));
        LatLng nearRight = a(new Point(width, height));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft)
                .include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                bounds);
    }

    @Override
    public PointF b(LatLng latlng) {
        FPoint fpoint = new FPoint();
        mapDelegate.a(latlng.latitude, latlng.longitude, fpoint);
        return new PointF(fpoint.x, fpoint.y);
    }

}
