/*
 * Serializable set of six filter choices held as strings, each starting at 不限 (no restriction)
 * until a caller overwrites it.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * 时间，航空公司，飞机种类
 */
public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;
	/**  * 时间  */
	public String time = "不限";
	/** * 航空公司 */
	public String airCom = "不限";
	/** * 航空公司代码  */
	public String airComCode = "不限";
	/** * 飞行类型  */
	public String flightType = "不限";
	/** * 舱位文本  */
	public String classText = "不限";
	/** * 舱位类型  */
	public String classType = "不限";
	

}
