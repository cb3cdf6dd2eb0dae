package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Arrays;

/**
 * Stand-in for the Baidu Map 2.x route search. Plain: no route service; each search answers, on
 * the main thread with error 0, one plan that goes straight from start to end in two steps, its
 * distance the straight-line distance and its time that distance at a fixed speed per mode.
 */
public class MKSearch {

	static final double DRIVING_MPS = 40 / 3.6, TRANSIT_MPS = 20 / 3.6, WALKING_MPS = 5 / 3.6;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public void destory() {
		listener = null;
	}

	/**
	 * In all three searches the city arguments are ignored, and both nodes must have pt set, since
	 * straight and meters read it; the real search can also place a node by its name within the
	 * given city.
	 */
	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		final MKRoute route = straight(start, end);
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetDrivingRouteResult(new MKDrivingRouteResult(start,
							new MKRoutePlan(meters(start, end), (int) (meters(start, end) / DRIVING_MPS), route)), 0);
				}
			}
		});
		return 0;
	}

	public int transitSearch(String city, final MKPlanNode start, final MKPlanNode end) {
		final MKRoute route = straight(start, end);
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetTransitRouteResult(new MKTransitRouteResult(start,
							new MKTransitRoutePlan(meters(start, end), (int) (meters(start, end) / TRANSIT_MPS), route)), 0);
				}
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		final MKRoute route = straight(start, end);
		handler.post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onGetWalkingRouteResult(new MKWalkingRouteResult(start,
							new MKRoutePlan(meters(start, end), (int) (meters(start, end) / WALKING_MPS), route)), 0);
				}
			}
		});
		return 0;
	}

	private static MKRoute straight(MKPlanNode start, MKPlanNode end) {
		return new MKRoute(Arrays.asList(new MKStep(start.pt, "起点"), new MKStep(end.pt, "终点")));
	}

	/** Great-circle distance in metres. */
	static int meters(MKPlanNode a, MKPlanNode b) {
		double lat1 = Math.toRadians(a.pt.getLatitudeE6() / 1E6), lat2 = Math.toRadians(b.pt.getLatitudeE6() / 1E6);
		double dLon = Math.toRadians((b.pt.getLongitudeE6() - a.pt.getLongitudeE6()) / 1E6);
		double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}
}
