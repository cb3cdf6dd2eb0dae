/*
 * Serializable segment summary with departure, arrival, times, airline, stop flag, cabin, seat
 * count, terminals, action code and segment type, all as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class SegmentInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String departure;
	public String arrival;
	public String takeoffTime;
	public String arriveTime;
	public String airline;
	public String flightType; // 0正常机1经停
	public String cabin; // 机舱类型(9999/YP)
	public String cabinNum;
	public String arriTerminal; // 到达机场码
	public String terminal; // 出发机场码
	public String actionCode; // 起飞机场 与订单详情一致
	public String segType; // 国内国际码 与订单详情一致
	
}
