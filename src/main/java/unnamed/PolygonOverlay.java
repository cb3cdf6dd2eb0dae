/*
 * A polygon overlay for a 2D map that stores its vertices as IPoint values passed through the
 * projection object. setPoints takes new vertices: it drops repeated neighbours and a closing
 * duplicate, builds their LatLngBounds and resets the draw counters. toLatLngList turns the stored
 * IPoints back into LatLng values. Drawing closes the path, fills it and then strokes it with the
 * stored colours and width. The id is created once and reused, and matching against another
 * overlay falls back to comparing ids.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.autonavi.amap.mapcore2d.DPoint;
import com.autonavi.amap.mapcore2d.IPoint;

import java.util.ArrayList;
import java.util.List;

public class PolygonOverlay implements com.amap.api.a.al {
	private float strokeWidth;
	private com.amap.api.a.b projection;
	private int fillColor;
	private int strokeColor;
	private float zIndex;
	private boolean visible;
	/**
	 * Vertices are in stored IPoint form; the list is never reassigned, only cleared and refilled
	 * by setPoints.
	 */
	private List<IPoint> points;
	/**
	 * This is null until setPoints first runs, so a() returns false before any vertices are set.
	 */
	private LatLngBounds bounds;
	private int drawIndex;
	private int drawCount;
	private String id;
	
	public PolygonOverlay(com.amap.api.a.b projection) {
		zIndex = 0;
		visible = true;
		points = new ArrayList<IPoint>();
		drawIndex = 0;
		drawCount = 0;
		bounds = null;

		this.projection = projection;
		
		// The id is created at construction, so every later c() call returns the same string.
		id = c();
	}

	@Override
	public void b() {
		projection.a(c());
	}
	
	@Override
	public String c() {
		if (id == null) {
			id = OverlayIdGenerator.createId("Polygon");
		}
		return id;
	}

	@Override
	public void a(List<LatLng> list) {
		setPoints(list);
	}

	@Override
	public List<LatLng> i() {
		return toLatLngList();
	}

	@Override
	public void a(float f) {
		zIndex = f;
	}

	@Override
	public float d() {
		return zIndex;
	}

	@Override
	public void a(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean e() {
		return visible;
	}

	@Override
	public boolean a(com.amap.api.a.ak polygon) {
		if (equals(polygon)) {
			return true;
		} else {
			// Distinct objects count as the same polygon when their ids match.
			return polygon.c().equals(c());
		}
	}

	/* package */ void setPoints(List<LatLng> list) {
		// lastLatLng starts null, so the first vertex is always kept; after that, a vertex equal
		// to the one just kept is skipped. For example, A, A, B, C, A keeps A, B, C, A.
		LatLng lastLatLng = null;
		LatLngBounds.Builder builder = LatLngBounds.builder();
		points.clear();
		if (list != null) {
			for (LatLng latlng : list) {
				if (!latlng.equals(lastLatLng)) {
					IPoint point = new IPoint();
					projection.a(latlng.latitude, latlng.longitude, point);
					points.add(point);
					builder.include(latlng);
					lastLatLng = latlng;
				}
			}
			int pointNum = points.size();
			// If the last stored point equals the first, it is removed because drawing closes the
			// path anyway; continuing the example, A, B, C, A becomes A, B, C. The test compares
			// stored x and y, so distinct LatLngs that give the same IPoint also match.
			if (pointNum > 1) {
				IPoint point1 = points.get(0);
				IPoint point2 = points.get(pointNum-1);
				if ((point1.x == point2.x) && (point1.y == point2.y)) {
					points.remove(pointNum-1);
				}
			}
		}
		bounds = builder.build();
		drawIndex = 0;
		drawCount = 0;
	}

	/* package */ List<LatLng> toLatLngList() {
		List<LatLng> list = null;
		if (points != null) {
			list = new ArrayList<LatLng>();
			for (IPoint ipoint : points) {
				if (ipoint != null) {
					DPoint dpoint = new DPoint();
					projection.b(ipoint.x, ipoint.y, dpoint);
					// The DPoint's y becomes the latitude and its x the longitude.
					list.add(new LatLng(dpoint.y, dpoint.x));
				}
			}
		}
		return list;
	}

	@Override
	public int f() {
		// Returns the identity hash from Object, in line with the identity equals used in a(ak).
		return super.hashCode();
	}

	@Override
	public boolean a(LatLng latlng) {
		return com.amap.api.a.a.q.a(latlng, this.i());
	}

	@Override
	public boolean a() {
		boolean onBounds = false;
		if (bounds != null) {
			com.amap.api.maps2d.model.LatLngBounds latlngBounds = projection.x();
			// When projection.x() gives no bounds, the polygon counts as in range; otherwise it
			// counts when its bounds contain or intersect those.
			if (latlngBounds == null)
				onBounds = true;
			else {
				onBounds = bounds.contains(latlngBounds) || bounds.intersects(latlngBounds);
			}
		}
		return onBounds;
	}

	@Override
	public void a(Canvas canvas) {
		// An empty vertex list draws nothing.
		if ((points == null) || (points.size() == 0)) {
			return;
		}

		Path path = new Path();

		// Each vertex is wrapped with y first and then x, and passed to projection.s().a, whose
		// returned Point gives the path coordinates.
		com.amap.api.a.ac firstGeoPoint = new com.amap.api.a.ac(points.get(0).y, points.get(0).x);
		Point firstPoint = new Point();
		Point firstScreenPoint = projection.s().a(firstGeoPoint, firstPoint);
		path.moveTo(firstScreenPoint.x, firstScreenPoint.y);
		
		for (int i = 1; i < points.size(); i++) {
			com.amap.api.a.ac geoPoint = new com.amap.api.a.ac(points.get(i).y, points.get(i).x);
			Point point = new Point();
			Point screenPoint = projection.s().a(geoPoint, point);
			path.lineTo(screenPoint.x, screenPoint.y);
		}

		Paint paint = new Paint();
		paint.setColor(h());
		paint.setAntiAlias(true);
		// close() joins the last vertex back to the first. The fill is drawn before the stroke, so
		// the outline sits on top.
		path.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(j());
		paint.setStrokeWidth(g());
		canvas.drawPath(path, paint);
	}

	@Override
	public void b(float width) {
		strokeWidth = width;
	}

	@Override
	public float g() {
		return strokeWidth;
	}

	@Override
	public void a(int color) {
		fillColor = color;
	}

	@Override
	public int h() {
		return fillColor;
	}

	@Override
	public void b(int color) {
		strokeColor = color;
	}

	@Override
	public int j() {
		return strokeColor;
	}

	@Override
	public void m() {}

}
