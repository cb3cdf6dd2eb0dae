package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root holder for suitcase entries. The list stays null until it is assigned.
 */
public class SuitcaseList implements Serializable{

	private static final long serialVersionUID = 1L;
	public ArrayList<SuitcaseInfo> suitcase_list;
}
