package com.baidu.mapapi.search;

import java.util.List;

/** Stand-in for a Baidu Map 2.x route: its steps. */
public class MKRoute {

	private final List<MKStep> steps;

	MKRoute(List<MKStep> steps) {
		this.steps = steps;
	}

	public int getNumSteps() {
		return steps.size();
	}

	public MKStep getStep(int index) {
		return steps.get(index);
	}

	public int latSpanE6() {
		return Math.abs(steps.get(0).getPoint().getLatitudeE6() - steps.get(steps.size() - 1).getPoint().getLatitudeE6());
	}

	public int lonSpanE6() {
		return Math.abs(steps.get(0).getPoint().getLongitudeE6() - steps.get(steps.size() - 1).getPoint().getLongitudeE6());
	}
}
