/*
 * One seat in a seat chart: its number and a selection attribute string.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

public class Seat implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String seatNum;	//座位号
	public String attr;		//座位选择时的属性，例如　１　表示可选状态
}
