/*
 * Serializable class that holds only a version id and has no fields or behaviour.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

public class GbsCityItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
