/*
 * Converts between geographic pairs scaled by 1E6, Mercator metres and screen pixels, and picks
 * the 256-pixel tiles that cover the screen. Callers set config, then call init, which fills the
 * zoom limits, the per-zoom resolutions table, mercatorCenter, screenCenter and the wrap bounds.
 * computeTiles, dragBy and screenToMercator read those fields, so they need init first. Pixel and
 * Mercator positions relate linearly around a centre at resolutions[zoom] metres per pixel.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.a.ac;
import com.amap.api.a.bb;
import com.amap.api.a.bf$d;
import com.amap.api.a.x;
import com.amap.api.a.y;

import java.util.ArrayList;

/**
 * 主要处理坐标之间投影的转换 以及各种坐标系之间的坐标计算
 *
 */
public class MapProjection {
	
	/**
	 * Resolution at zoom 0; each zoom step halves it in init.
	 */
	double				metersPerPixel	= 156543.03390;
	/**
	 * 0 counts tile rows downward from originY, 1 counts them upward.
	 */
	public int			originMode		= 0;
	public double		originX			= -20037508.3400000;
	public double		originY			= 20037508.3400000;

	public int			minZoom			= x.d;
	public int			maxZoom			= x.c;
	/**
	 * Indexes resolutions, so it must lie in 0..maxZoom once init has run.
	 */
	public int			zoom			= 10;

	public double[]				resolutions		= null;

	public bb	config			= null;

	public ac   mercatorCenter	= null;
	public ac   centerCopy		= null;

	public Point                screenCenter	= null;
	public FloatBox             bounds			= null;

	bf$d mapHost 		= null;
	
	/**
	 * Default centre, replaced only by positive config values; a config value of -70 leaves
	 * 116.39716 in place.
	 */
	private double longitude = 116.39716;
	private double latitude  = 39.91669;
	
	/**
	 * Pi divided by 180, turning degrees into radians.
	 */
	private double degToRad = 0.01745329251994329;
	
	public MapProjection(final bf$d mapHost) {
		super();
		this.mapHost = mapHost;
	}


	/*
	 * 计算resolutions 的值
	 */
	public void init() {
		// With no config, every default above stays.
		if (config != null) {     
			if (config.a > 0) {
				longitude = config.a;
			}
			if (config.b > 0) {
				latitude = config.b;
			}
			if (config.c > 0) {
				metersPerPixel = config.c;
			}
			// Origin and mode are copied even when zero, unlike the centre and resolution above.
			originMode = config.d;
			originX = config.e;
			originY = config.f;

			// Zoom limits and zoom accept zero, as the tests are >= 0.
			if (config.g >= 0) {
				minZoom = config.g;
			}
			if (config.h >= 0) {
				maxZoom = config.h;
			}
			if (config.i >= 0) {
				zoom = config.i;
			}
		}

		// resolutions[i] is metersPerPixel / 2^i, so zoom 2 gives 156543.0339 / 4 = 39135.758475.
		resolutions = new double[maxZoom + 1];
		for (int i = 0; i <= maxZoom; i++) {
			double resolution = metersPerPixel / pow(2, i);
			resolutions[i] = resolution;
		}

		mercatorCenter = toMercator(new ac(latitude, longitude, true));
		centerCopy = mercatorCenter.g();

		// Integer halves of mapHost.c() and mapHost.d(); an odd 1081 gives 540.
		screenCenter = new Point(mapHost.c() / 2, mapHost.d() / 2);

		// X wraps between left and top, Y between bottom and right in the loops below; both spans
		// are about 40075016 here.
		bounds = new FloatBox();
		bounds.left   = -20037508.3f;
		bounds.top    =  20037508.3f;
		bounds.right  =  20037508.3f;
		bounds.bottom = -20037508.3f;
	}

	/**
	 * 设置视图中心点
	 */
	public void setScreenCenter(Point point) {
		screenCenter = point;
	}

	/**
	 * Repeated integer multiplication: pow(2, 3) is 8 and an exponent of 0 gives 1.
	 */
	private int pow(int x, int s) {
		int result = 1;
		for (int i = 0; i < s; i++) {
			result *= x;
		}
		return result;
	}


	public ac toMercator(ac in) {
		if (in == null) {
			return null;
		}

		// Example: in.a() of 90000000 gives 90 and X 10018754.17; in.b() of 0 gives tan(pi/4) = 1,
		// log 0, so Y 0.
		double trueY = in.b() / 1E6;
		double trueX = in.a() / 1E6;

		double mercatorX = trueX * 20037508.34 / 180.0;

		double temp = (trueY + 90) * Math.PI / 360;
		double tmp  = Math.tan(temp);
		double mercatorY = Math.log(tmp) / (Math.PI / 180.0) * 20037508.34 / 180.0;

		return new ac(mercatorY, mercatorX, false);
	}

	/**
	 * 墨卡托地图坐标转屏幕坐标
	 * @param in			墨卡托坐标
	 * @param mapCenter		地图中心点坐标
	 * @param screenCenter	地图的中心点
	 * @param resolution	resolutions[zoom]
	 */
	public PointF mercatorToScreen(ac in, ac mapCenter, Point screenCenter, double resolution) {
		PointF out = new PointF();

		// Example: at resolution 2, a point 200 metres east and 200 north of mapCenter lands 100
		// pixels right of and 100 pixels above screenCenter, as screen Y grows downward.
		out.x = (float) ((in.e() - mapCenter.e()) / resolution + screenCenter.x);
		out.y = (float) (screenCenter.y - (in.f() - mapCenter.f()) / resolution);

		return out;
	}


	public ac mercatorToLatLng(ac in) {

		//墨卡托坐标转 经纬度坐标(固定值)
		float longitude1 = (float) (in.e() * 180.0d / 20037508.34d);
		// Inverse of toMercator: e() of 10018754.17 gives 90000000, and f() of 0 gives exp(0) = 1,
		// atan(1) = pi/4, latitude 0.
		float temp = (float) (in.f() * 180.0d / 20037508.34d);
		float latitude1 = (float) (180.0d / Math.PI * (2 * Math.atan(Math.exp(temp * Math.PI / 180.0d)) - Math.PI / 2));

		return new ac((int) (latitude1 * 1E6), (int) (longitude1 * 1E6));
	}

	/**
	 * 屏幕坐标转化成经纬度坐标
	 */
	public ac screenToGeo(PointF in, ac mapCenter, Point screenCenter, double resolution, FloatBox bounds) {
		return mercatorToLatLng(screenToMercator(in, mapCenter, screenCenter, resolution, bounds));
	}

	/**
	 * 屏幕坐标转 投影坐标
	 * @param mapCenter		地图的中心点
	 * @param screenCenter	地图可见区域的中心点
	 * @param resolution	当前层级的比例尺
	 */
	ac screenToMercator(PointF in, ac mapCenter, Point screenCenter, double resolution, FloatBox bounds) {

		// The point first passes through mapHost.g().c(); latLngToScreen passes its result through
		// mapHost.g().b().
		PointF pf = mapHost.g().c(in);

		float deltaX = pf.x - (float)screenCenter.x;
		float deltaY = pf.y - (float)screenCenter.y;

		// Example: an offset of (50, -20) pixels at resolution 2 adds 100 to X and 40 to Y.
		double mercatorX = mapCenter.e() + deltaX * resolution;
		double mercatorY = mapCenter.f() - deltaY * resolution;

		// 如果超出临界值，转移到另一极

		while (mercatorX < bounds.left) {
			mercatorX = mercatorX + (bounds.top - bounds.left);
		}
		while (mercatorX > bounds.top) {
			mercatorX = mercatorX - (bounds.top - bounds.left);
		}

		while (mercatorY < bounds.bottom) {
			mercatorY = mercatorY + (bounds.right - bounds.bottom);
		}
		while (mercatorY > bounds.right) {
			mercatorY = mercatorY - (bounds.right - bounds.bottom);
		}

		return new ac(mercatorY, mercatorX, false);
	}

	/**
	 * 把经纬度坐标 转成 屏幕坐标
	 */
	public PointF latLngToScreen(ac in, ac mapCenter, Point screenCenter, double resolution) {
		ac data = toMercator(in);
		PointF pf_1 = mercatorToScreen(data, mapCenter, screenCenter,resolution);
		return mapHost.g().b(pf_1);
	}

	public ArrayList<TrackedItem> computeTiles(ac mapCenter, int width, int screenWidth, int screenHeight) {

		ac tileCenter = null;

		double resolution = resolutions[zoom];

		// The (int) cast truncates toward zero. Example at zoom 0: centre X 0 minus originX over
		// 256 times 156543.0339 is 0.5, so column 0 with left edge originX.
		int rx = (int) ((mapCenter.e() - originX) / (resolution * 256));
		double mx = originX + rx * 256 * resolution;

		int ry = 0;
		double my = 0.0D;
		// Mode 0 measures rows down from originY; mode 1 measures them up and sets my to the top
		// edge of row ry, hence ry + 1.
		if (originMode == 0) {
			ry = (int) ((originY - mapCenter.f()) / (resolution * 256));
			my = originY - ry * 256 * resolution;
		} else if (originMode == 1) {
			ry = (int) ((mapCenter.f() - originY) / (resolution * 256));
			my = originY + (ry + 1) * 256 * resolution;
		}

		tileCenter = new ac(my, mx, false);  // 中心瓦片的墨卡托坐标左上角

		PointF pf = mercatorToScreen(tileCenter, mapCenter, screenCenter, resolution);

		TrackedItem ti = new TrackedItem(rx, ry, zoom, -1);
		ti.screenPoint = pf;

		ArrayList<TrackedItem> _tiles = new ArrayList<TrackedItem>();

		_tiles.add(ti);

		// Ring c holds 8c tiles: the first loop takes the full rows ry + c and ry - c, the second
		// the columns rx + c and rx - c without their corners.
		int c = 1;
		boolean need = false; //是否需要扩大瓦片
		while (true) {
			for (int i = rx - c; i <= rx + c; i++) {
				PointF flag = tileScreenPosition(i, ry + c, rx, ry, pf, screenWidth, screenHeight);
				if (flag != null) {
					if (!need) {
						need = true;
					}
					TrackedItem ti1 = new TrackedItem(i, ry + c, zoom, -1);
					ti1.screenPoint = flag;
					_tiles.add(ti1);
				}
				PointF flag2 = tileScreenPosition(i, ry - c, rx, ry, pf, screenWidth, screenHeight);
				if (flag2 != null) {
					if (!need) {
						need = true;
					}
					TrackedItem ti2 = new TrackedItem(i, ry - c, zoom, -1);
					ti2.screenPoint = flag2;
					_tiles.add(ti2);
				}
			}
			for (int j = ry + c - 1; j > ry - c; j--) {
				PointF flag = tileScreenPosition(rx + c, j, rx, ry, pf, screenWidth, screenHeight);
				if (flag != null) {
					if (!need) {
						need = true;
					}
					TrackedItem ti3 = new TrackedItem(rx + c, j, zoom, -1);
					ti3.screenPoint = flag;
					_tiles.add(ti3);
				}
				PointF flag2 = tileScreenPosition(rx - c, j, rx, ry, pf, screenWidth, screenHeight);
				if (flag2 != null) {
					if (!need) 
						need = true;
					TrackedItem ti4 = new TrackedItem(rx - c, j, zoom, -1);
					ti4.screenPoint = flag2;
					_tiles.add(ti4);
				}
			}
			// Expansion stops at the first ring with no tile on screen.
			if (!need) {
			    break;
			}
			c += 1;
			need = false;
		}

		return _tiles;
	}

	/**
	 * 计算瓦片的屏幕坐标
	 * @param rx 瓦片列号
	 * @param ry 瓦片行号
	 * @param cx 中心点列号
	 * @param cy 中心点行号
	 * @param pt 中心瓦片的屏幕位置
	 * @return 瓦片不在屏幕内时为 null
	 */
	public PointF tileScreenPosition(int rx, int ry, int cx, int cy, PointF pt, int w, int h) {
		PointF out = new PointF();
		out.x = (rx - cx) * 256 + pt.x;
		if (originMode == 0) {
			// Mode 0 places higher row numbers lower on screen; mode 1 places them higher.
			out.y = (ry - cy) * 256 + pt.y;
		} else if (originMode == 1) {
			out.y = pt.y - (ry - cy) * 256;
		}

		// A tile touching the screen only at an edge counts as outside. Example: w 480, pt.x 100,
		// two columns right gives x 612, so null; one column left gives -156, whose right edge 100
		// is visible.
		boolean f = (out.x + 256 <= 0) || (out.x >= w) || (out.y + 256 <= 0) || (out.y >= h);
		return f ? null : out;
	}

	/**
	 * 根据像素点拖动 进行坐标地图的平移计算 参数为像素坐标点 change to mercator
	 */
	public void dragBy(PointF down, PointF death, int prevZoom) {
		// Both points convert with the zoom they were dragged at, so the offset matches the pixels
		// moved.
		double resolution = resolutions[prevZoom];
		ac pd = screenToMercator(down, mercatorCenter, screenCenter, resolution, bounds);
		ac pdd = screenToMercator(death, mercatorCenter, screenCenter, resolution, bounds);

		// modify center 的橫縱坐標

		double x = pdd.e() - pd.e();
		double y = pdd.f() - pd.f();

		// The centre moves by the Mercator difference from down to death, then wraps like
		// screenToMercator.
		double px = mercatorCenter.e() + x;
		double py = mercatorCenter.f() + y;

		while (px < bounds.left) {
			px = px + (bounds.top - bounds.left);
		}
		while (px > bounds.top) {
			px = px - (bounds.top - bounds.left);
		}

		while (py < bounds.bottom) {
			py = py + (bounds.right - bounds.bottom);
		}
		while (py > bounds.right) {
			py = py - (bounds.right - bounds.bottom);
		}

		mercatorCenter.b(py);
		mercatorCenter.a(px);
	}

	/**
	 * 计算两点之间的地图距离
	 * @param startPoint 经纬度坐标
	 * @param endPoint 经纬度坐标
	 */
	public float distanceMeters(ac startPoint, ac endPoint) {
		// Each value passes through y.a() before conversion to radians.
		double sLatitude = y.a(startPoint.c());
		double sLongitude = y.a(startPoint.d());
		double eLatitude = y.a(endPoint.c());
		double eLongitude = y.a(endPoint.d());
		
		sLatitude = sLatitude * degToRad;
	    sLongitude = sLongitude * degToRad;
	    eLatitude = eLatitude * degToRad;
	    eLongitude = eLongitude * degToRad;

	    double sin1 = Math.sin(sLatitude);
	    double sin2 = Math.sin(sLongitude);
	    double cos1 = Math.cos(sLatitude);
	    double cos2 = Math.cos(sLongitude);
	    double sin3 = Math.sin(eLatitude);
	    double sin4 = Math.sin(eLongitude);
	    double cos3 = Math.cos(eLatitude);
	    double cos4 = Math.cos(eLongitude);

	    // Each point becomes a vector whose squared length is cos2²(cos1² + sin1²) + sin2² = 1.
	    double[] vec1 = new double[3];
	    double[] vec2 = new double[3];
	    vec1[0] = cos1 * cos2;
	    vec1[1] = cos2 * sin1;
	    vec1[2] = sin2;
	    vec2[0] = cos3 * cos4;
	    vec2[1] = cos4 * sin3;
	    vec2[2] = sin4;

	    // Chord length over 2 through asin, times the constant, is 2R asin(chord/2) with the
	    // constant as 2R: equal points give 0 and opposite vectors, chord 2, give about 20015089.
	    double distance = (float) (Math.asin(Math.sqrt((vec1[0] - vec2[0]) * (vec1[0] - vec2[0])
	            + (vec1[1] - vec2[1]) * (vec1[1] - vec2[1])
	            + (vec1[2] - vec2[2]) * (vec1[2] - vec2[2])) / 2) * 12742001.5798544);

	    return (float) distance;
	}
}
