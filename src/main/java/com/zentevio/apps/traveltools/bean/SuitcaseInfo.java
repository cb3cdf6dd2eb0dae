/*
 * Serializable suitcase entry: a top item and its list of nested items.
 */
package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SuitcaseInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	public String top_item;
	public ArrayList<NestItem> nest_item_list;
}
