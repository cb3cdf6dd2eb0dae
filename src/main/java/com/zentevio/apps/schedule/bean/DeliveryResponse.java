/*
 * Serializable response carrying a code and message string plus a list of DeliveryInfo entries.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryResponse implements Serializable {
    private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public List<DeliveryInfo> deliveryInfos;
}
