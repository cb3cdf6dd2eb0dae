/*
 * Plain serializable holder with public fields and no logic, filled and read by other code.
 * wsProductCabins lists the cabin products for this one segment. signature and timestamp are plain
 * strings, and no format is enforced here.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One flight segment as sent with a price-confirm request: route, times, carrier and the cabins
 * chosen on it.
 */
public class WsSegmentBean implements Serializable {

    private static final long serialVersionUID = 1L;
	public String airline; // 航空公司
	public String fltNo; // 航班号
	public String operateCarrier; // 承运航班
	public String codeShare; // 共享航班
	public String org; // 出发机场
	public String dst; // 到达机场
	public String terminal; // 出发航站楼
	public String arriTerminal; // 到达航站楼
	public String takeoffDateTime; // 起飞时间
	public String arrivalDateTime; // 到达时间
	public String planeStyle; // 机型
	public String meal; // 餐食
	public String cabin; // 舱位
	public String signature;
	public String timestamp;
	public List<WsProductCabin> wsProductCabins;
}
