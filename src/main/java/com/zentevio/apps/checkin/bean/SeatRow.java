/*
 * One row of a seat chart: the row number and its list of Seat entries.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

public class SeatRow implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String rowNum;	//行号
	public List<Seat> seatList;	//列口号。为A，B，C，         ，D，E，F，G，H，J，（I没有）
}
