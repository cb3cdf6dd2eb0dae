/*
 * Extends the base reply with one member's cash and score balances.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.bean.BaseResponse;

public class CashResponse extends BaseResponse{

	public CashBean cashBean;
	
}
