package com.zentevio.apps.traveltools.bean;

import java.io.Serializable;

/**
 * Root holder for suitcase entries. The array stays null until it is assigned.
 */
public class SuitcaseList implements Serializable{

	private static final long serialVersionUID = 1L;
	public SuitcaseInfo[] suitcase_list;
}
