package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

/**
 * One heading with its entries. nest_item_list stays null until it is assigned.
 */
public class SuitcaseInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public String top_item;
	public NestItem[] nest_item_list;
}
