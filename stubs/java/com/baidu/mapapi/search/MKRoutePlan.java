package com.baidu.mapapi.search;

/** Stand-in for a Baidu Map 2.x driving or walking plan: distance (m), time (s) and one route. */
public class MKRoutePlan {

	private final int distance;
	private final int time;
	private final MKRoute route;

	MKRoutePlan(int distance, int time, MKRoute route) {
		this.distance = distance;
		this.time = time;
		this.route = route;
	}

	public int getDistance() {
		return distance;
	}

	public int getTime() {
		return time;
	}

	/**
	 * The index is ignored and every index gives the one route, whereas the real plan can hold
	 * several routes.
	 */
	public MKRoute getRoute(int index) {
		return route;
	}
}
