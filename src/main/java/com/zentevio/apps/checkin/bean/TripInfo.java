package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * 自定义行程实体类
 */
public class TripInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * All other fields start null, so callers must check them before use.
	 */
	public String id = null;
	public String flag = null;// type Integer 0为自定义行程
	public String uid = null;
	public String trip_from = null;//出发城市缩写
	public String trip_to = null;//到达城市缩写
	public String dateline = null;
	public String departure_time = null;//出发时间
	public String arrival_time = null;//到达时间
	public String explains = null;
	public String name = null;// 联系人姓名
	public String note = null;// 备注
	public String date = null;// 日期
	/**
	 * Defaults to "1", unlike every other field here, which starts as null.
	 */
	public String date_flag = "1";// 关爱行程需要该字段 数据库中时间转换 1已定未知时间

}
