/*
 * Extends BaseResponse with a list of low-price calendar rows.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.bean.BaseResponse;

import java.util.List;

public class LowerPriceCalendarResponse extends BaseResponse{

	public List<LowerPriceCalendarBean> calendarBeans;

}
