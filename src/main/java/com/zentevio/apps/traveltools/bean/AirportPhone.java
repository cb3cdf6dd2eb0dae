/*
 * Serializable airport phone entry holding an id, a name and a tel string.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class AirportPhone implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String id; 
	public String name;
	public String tel;
}
