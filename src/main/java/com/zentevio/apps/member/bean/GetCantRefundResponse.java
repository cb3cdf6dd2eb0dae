/*
 * A BaseResponse subclass that adds a list of FlightRefundInfoBean entries.
 */
package com.zentevio.apps.member.bean;

import com.zentevio.apps.bean.BaseResponse;

import java.util.ArrayList;

public class GetCantRefundResponse extends BaseResponse{
	public ArrayList<FlightRefundInfoBean> beans;
}
