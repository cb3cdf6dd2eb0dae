/*
 * Polyline overlay for the 2D map library. It keeps style state (width, colour, z-index,
 * visibility, dotted, geodesic), fills one IPoint per LatLng through the delegate's a, and draws
 * the stored points onto a Canvas as one stroked Path. Setting points through a(List) rebuilds
 * screenPoints and the bounds; in geodesic mode, each pair of points far enough apart in longitude
 * becomes an 11-point curve. a() tests those bounds against the delegate's x() result, and i()
 * returns either the stored list or one rebuilt from screenPoints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.autonavi.amap.mapcore2d.DPoint;
import com.autonavi.amap.mapcore2d.IPoint;

import java.util.ArrayList;
import java.util.List;

public class PolylineOverlay  implements com.amap.api.a.am {
    private float strokeWidth;
    private int color;
    private float zIndex;
    private boolean visible;
    private String overlayId;
    private com.amap.api.a.b mapDelegate;
    private boolean dotted;
    private boolean geodesic;
    private List<IPoint> screenPoints;
    private List<LatLng> latLngs;
    private LatLngBounds bounds;
	
    public PolylineOverlay(com.amap.api.a.b delegate) {
    	strokeWidth = 10;
    	color = Color.BLACK;
    	zIndex = 0;
    	visible = true;
    	dotted = false;
    	geodesic = false;
    	latLngs = new ArrayList<LatLng>();
    	screenPoints = new ArrayList<IPoint>();
    	bounds = null;
    	this.mapDelegate = delegate;
    	// Calls c(), which generates an id with IdGenerator.generate("Polyline") because overlayId
    	// is still null at this point.
    	overlayId = c();
    }
    
	/**
	 * Rebuilds screenPoints and bounds from the given points. A null or empty list returns before
	 * anything is cleared, so the previous points and bounds stay.
	 */
	void computePoints(List<LatLng> points) {
		if(points == null || points.size() == 0) {
			return;
		}
		LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
		screenPoints.clear();
		if (points != null) {
			LatLng lastPoint = null;
			for (LatLng point : points) {

				// Null entries, and a point equal to the one before it, are skipped. lastPoint
				// advances only past accepted points.
				if (point != null && !point.equals(lastPoint)) {
					// For non-geodesic lines, each accepted point adds one IPoint, filled by the
					// delegate's a with latitude first, then longitude.
					if (!geodesic) {
						IPoint iPoint = new IPoint();
						
						mapDelegate.a(point.latitude,point.longitude,iPoint);
						screenPoints.add(iPoint);
						boundBuilder.include(point);
					} else {
						// For geodesic lines, the first point adds nothing on its own; each later
						// point adds a segment from the previous one.
						if (lastPoint != null) {
							// Pairs less than 0.01 degrees apart in longitude get a straight
							// segment made of both endpoints; wider pairs get an arc. Each pair
							// adds its start point again, so consecutive segments repeat the point
							// they share.
							if (Math.abs(point.longitude - lastPoint.longitude) < 0.01) {
								IPoint iPoint = new IPoint();
								
								mapDelegate.a(lastPoint.latitude,lastPoint.longitude,iPoint);
								screenPoints.add(iPoint);
								boundBuilder.include(lastPoint);
								
								iPoint = new IPoint();
								mapDelegate.a(point.latitude,point.longitude,iPoint);
								screenPoints.add(iPoint);
								boundBuilder.include(point);

							} else {
								addArc(lastPoint, point, screenPoints,
										boundBuilder);
							}
						}
					}
					lastPoint = point;
				}
			}
		}
		bounds = boundBuilder.build();
	}

	@Override
	public void b() {
		mapDelegate.a(c());	
	}

	@Override
	public String c() {
		// The id is made once, on the first call, and reused by every later call.
		if(this.overlayId == null){
			this.overlayId = IdGenerator.generate("Polyline");
		}
		return this.overlayId;
	}

	@Override
	public void a(List<LatLng> points) {
		// The raw list reference is kept only for geodesic or dotted lines. The flags are read at
		// this moment, so changing them later does not recompute screenPoints.
		if (geodesic || dotted) {
			latLngs = points;
		}
		computePoints(points);
	}

	@Override
	public List<LatLng> i() {
		// Plain lines return a new list rebuilt from screenPoints through the delegate's b.
		// Geodesic or dotted lines return the stored list as it was passed in.
		return !geodesic && !dotted? toLatLngs(): latLngs;
	}
	
	private List<LatLng> toLatLngs(){
		List<LatLng> ls = null;
		if(screenPoints != null){
			ls = new ArrayList<LatLng>();
			for(IPoint p: screenPoints){
				if(p != null){
					DPoint dp = new DPoint();
					mapDelegate.b(p.x, p.y, dp);
					// DPoint y becomes the latitude and x the longitude.
					ls.add(new LatLng(dp.y,dp.x));
				}
			}
		}
		return ls;
	}

	@Override
	public void b(float width) {
		this.strokeWidth = width;
	}

	@Override
	public float g() {
		return this.strokeWidth;
	}

	@Override
	public void b(boolean dotteda) {
		this.dotted = dotteda;
		
	}

	@Override
	public boolean j() {
		return dotted;
	}

	@Override
	public void c(boolean geodesica) {
		// Only the flag changes; existing screenPoints keep their shape until a(List) runs again.
		if(geodesic != geodesica){
			geodesic = geodesica;
		}
	}

	@Override
	public boolean k() {
		return this.geodesic;
	}

	float alpha, red, green, blue;
	@Override
	public void a(int color) {
		this.color = color;
        // Splits ARGB into 0 to 1 floats. For example, 0x80FF0000 gives alpha 128/255 ≈ 0.502, red
        // 1, green 0 and blue 0. Drawing uses the int colour, not these fields.
        this.alpha = ((color>>24 & 0xFF) / 255f);
        this.red = ((color>>16 & 0xFF) / 255f);
        this.green = ((color>>8 & 0xFF) / 255f);
        this.blue = ((color & 0xFF) / 255f);
	}

	@Override
	public int h() {
		return this.color;
	}

	@Override
	public void a(float zIndex) {
		this.zIndex = zIndex;
	}

	@Override
	public float d() {
		return this.zIndex;
	}

	@Override
	public void a(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean e() {
		return this.visible;
	}

	@Override
	public boolean a(com.amap.api.a.ak lay) {
		// Matches either by equals or by equal ids. A null lay throws, because equals fails and
		// c() is then called on it.
		return this.equals(lay) || lay.c().equals(this.c());
	}

	@Override
	public int f() {
		// Uses Object's identity hash, not the id.
		return super.hashCode();
	}

	@Override
	public boolean a() {
		// With no bounds yet (no points set), this reports false. A null result from the
		// delegate's x() reports true; otherwise it reports true on containment or overlap.
		if (bounds != null) {
			LatLngBounds b = mapDelegate.x();
			return b == null ? true: (b.contains(bounds) ||
					bounds.intersects(b))? true:false;
		}
		return false;
	}

	@Override
	public void a(Canvas canvas) {
		// Nothing is drawn when there are no points or the width is zero or less.
		if (screenPoints != null && screenPoints.size() != 0 && !(strokeWidth <= 0.0F)) {
			Path path = new Path();
			// Each stored IPoint is wrapped in an ac with y first and x second, then turned into a
			// Point by the delegate's s().a. The path joins these points in list order.
			com.amap.api.a.ac firstGeoPoint = new com.amap.api.a.ac(screenPoints.get(0).y, screenPoints.get(0).x);
			Point firstScreenPoint = new Point();
			Point firstResult = mapDelegate.s().a(firstGeoPoint, firstScreenPoint);
			path.moveTo(firstResult.x, firstResult.y);
			for (int i = 1; i < screenPoints.size(); i++) {
				com.amap.api.a.ac geoPoint = new com.amap.api.a.ac(screenPoints.get(i).y, screenPoints.get(i).x);
				Point screenPoint = new Point();
				Point result = mapDelegate.s().a(geoPoint, screenPoint);
				path.lineTo(result.x, result.y);
			}
			Paint paint = new Paint();
			paint.setColor(h());
			paint.setAntiAlias(true);
			paint.setStrokeWidth(g());
			paint.setStyle(Paint.Style.STROKE);
			if (dotted) {
				// 虚线：线段长为线宽的3倍，间隔为线宽
				int width = (int) g();
				// The dash pattern comes from the width cast to int. For example, width 10 gives
				// on 30, off 10, repeated, with phase 1.
				paint.setPathEffect(new DashPathEffect(new float[]{width * 3, width, width * 3, width}, 1.0F));
			}
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public void m() {
	
	}

	//计算弧线顶点，beginPoint为弦的起点、endPoint为弦的终点、tranPoint为弦的中点
	IPoint computeArcPoint(IPoint beginPoint, IPoint endPoint, IPoint tranPoint, double k, int signY) {
		// Places a point k away from the chord midpoint, perpendicular to the chord. The y step is
		// k / sqrt(dy²/dx² + 1), signed by signY, and x then follows the perpendicular direction,
		// so the total offset length is k.
		IPoint newPoint = new IPoint();
		double deltX = endPoint.x - beginPoint.x, deltY = endPoint.y - beginPoint.y;
		newPoint.y = (int)(signY * k / Math.sqrt(deltY * deltY / (deltX * deltX) + 1) + tranPoint.y);
		newPoint.x = (int)(deltY * (tranPoint.y - newPoint.y) / deltX + tranPoint.x);
		return newPoint;
	}
	
	//生成弧线上的点
	void generateCurve(List<IPoint> points, List<IPoint>outPoints, double k) {
		// Acts only on exactly three points. It samples a rational quadratic Bézier with middle
		// weight k at t = 0, 0.1, …, 1, giving 11 points from the first control point to the last.
		// At t = 0.5 with k = 1, the point is (p0 + 2·p1 + p2) / 4.
		if (points.size() == 3) {
			float step = 10;
			for (int i = 0; i <= step; i++) {
				float t = i/ step;
				IPoint iPoint = new IPoint();
				double gx = (1.0 - t) * (1.0 - t) * points.get(0).x + 2 * t * (1.0 - t) * points.get(1).x * k + points.get(2).x * (t * t);
				double gy = (1.0 - t) * (1.0 - t) * points.get(0).y + 2 * t * (1.0 - t) * points.get(1).y * k + points.get(2).y * (t * t);
				iPoint.x = (int)(gx / ((1.0 - t) * (1.0 - t) + 2 * t * (1.0 - t) * k + t * t));
				iPoint.y = (int)(gy / ((1.0 - t) * (1.0 - t) + 2 * t * (1.0 - t) * k + t * t));
				outPoints.add(iPoint);
			}
		}
	}
	
	//计算两端顶点的弧线顶点数据
	void addArc(LatLng lngA, LatLng lngB, List<IPoint> outPoints,
			LatLngBounds.Builder boundBuilder) {

		// arc is the longitude gap in radians. A 90-degree gap gives π/2, so the weight K =
		// cos(π/4) ≈ 0.707 and the arc height is half the chord times tan(π/4), which is half the
		// chord.
		double difLng = Math.abs(lngA.longitude - lngB.longitude), arcHeight = 0,
				arc = difLng * Math.PI / 180, vecDis = 0;
		double longCenter = (lngB.longitude + lngA.longitude) / 2,
				latCenter = (lngB.latitude + lngA.latitude) / 2, K = 0.5;
		LatLng centerPoint = new LatLng(latCenter, longCenter);

		// The bounds include both ends and the plain lat/lng midpoint, not the sampled curve
		// points.
		boundBuilder.include(lngA).include(centerPoint).include(lngB);

		// The sign is +1 for a midpoint latitude above 0 and -1 otherwise, so the offset direction
		// flips at the equator.
		int signY = centerPoint.latitude > 0.0D ? 1 : -1;
		IPoint beginPoint = new IPoint();
		
		mapDelegate.a(lngA.latitude,lngA.longitude,beginPoint);
		
		IPoint endPoint = new IPoint();
		mapDelegate.a(lngB.latitude,lngB.longitude,endPoint);
		
		IPoint transPoint = new IPoint();
		mapDelegate.a(centerPoint.latitude,centerPoint.longitude,transPoint);
		
		K = Math.cos(K * arc);
		vecDis = Math.hypot(beginPoint.x - endPoint.x,beginPoint.y - endPoint.y);
		arcHeight = 0.5 * vecDis * Math.tan(0.5 * arc);

		IPoint newPoint = computeArcPoint(beginPoint, endPoint, transPoint, arcHeight, signY);

		List<IPoint> tempPoints = new ArrayList<IPoint>();
		tempPoints.add(beginPoint);
		tempPoints.add(newPoint);
		tempPoints.add(endPoint);
		// The 11 sampled points are appended directly to outPoints, which is screenPoints when
		// called from computePoints.
		generateCurve(tempPoints, outPoints, K);

	}
	
	float[] vertexBuffer = new float[48 * 10];
	float[] indexBuffer = new float[20 * 3];
}
