package com.baidu.mapapi.search;

/** Stand-in for a Baidu Map 2.x transit plan: distance (m), time (s) and its steps. */
public class MKTransitRoutePlan {

	private final int distance;
	private final int time;
	private final MKRoute route;

	MKTransitRoutePlan(int distance, int time, MKRoute route) {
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

	public MKRoute route() {
		return route;
	}
}
