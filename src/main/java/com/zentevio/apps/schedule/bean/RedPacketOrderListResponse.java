/*
 * Extends BaseResponse with an ArrayList of red-packet order list entries.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.bean.BaseResponse;

import java.util.ArrayList;

public class RedPacketOrderListResponse extends BaseResponse {

	public ArrayList<RedPacketOrderListBean> redPacketOrderListBeans;
	
}
