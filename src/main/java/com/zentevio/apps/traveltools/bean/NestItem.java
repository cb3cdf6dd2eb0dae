/*
 * Serializable wrapper for one nested item string.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

public class NestItem implements Serializable{

	private static final long serialVersionUID = 1L;
	public String nest_item;
}
