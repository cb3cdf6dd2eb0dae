/*
 * Single date-range entry with id, begin and end dates, type and yearTicketCode, all public
 * strings.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 *国航不定期购买返回的数据
 */
public class NaDate implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String dateBegin;
	public String dateEnd;
	public String type;
	public String yearTicketCode;
}
