/*
 * Serializable request that pairs a string field comemend with one DeliveryInfo payload.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class DeliveryRequest implements Serializable {
    private static final long serialVersionUID = 1L;
	public String comemend;
	public DeliveryInfo deliveryInfo;
}
