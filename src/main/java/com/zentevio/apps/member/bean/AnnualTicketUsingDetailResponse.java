/*
 * A Serializable reply carrying a result code, a message and the list of annual-ticket usage
 * details.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.List;

public class AnnualTicketUsingDetailResponse implements Serializable{
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public List<AnnualTicketUsingDetail> details;
}
