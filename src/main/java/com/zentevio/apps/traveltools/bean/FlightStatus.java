/*
 * Serializable request parameters; the strings default to "" and isInter to false, so unset fields
 * are empty, not null.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

/**保存接口所需要的参数*/
public class FlightStatus implements Serializable{
	private static final long serialVersionUID = 1L;
	public String SDate="";
	public String EDate="";
	public String Fltid="";
	public String Dep="";
	public String Arr="";
	public boolean isInter=false; 
}
