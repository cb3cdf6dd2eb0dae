package com.baidu.mapapi.search;

/** Stand-in for a Baidu Map 2.x route search result: its start node and one plan. */
public class MKTransitRouteResult {

	private final MKPlanNode start;
	private final MKTransitRoutePlan plan;

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan plan) {
		this.start = start;
		this.plan = plan;
	}

	public MKPlanNode getStart() {
		return start;
	}

	/**
	 * The index is ignored and every index gives the one plan, whereas the real result holds
	 * several plans.
	 */
	public MKTransitRoutePlan getPlan(int index) {
		return plan;
	}
}
