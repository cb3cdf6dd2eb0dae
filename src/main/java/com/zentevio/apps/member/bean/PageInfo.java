/*
 * Describes paging as strings: the current page, the page size, the requested page, and the total
 * page and record counts.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class PageInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String curPage;
	public String pageSize;
	public String toPage;
	public String totalPage;
	public String totalRecord;
}
