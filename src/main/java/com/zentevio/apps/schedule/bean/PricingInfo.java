/*
 * Serializable fare entry for one passenger type: fare type, amounts, currency, fare basis, tax,
 * booking class and seat count, plus a list of return origin–destination details.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class PricingInfo implements Serializable {

    private static final long serialVersionUID = 1L;
	public String fareType;
	public String amount;
	public String currencyCode;
	public String passengerTypeCode;
	public String promotionPrice;
	public String fareBasis;
	public String tax;
	public String resBookDesigCode;
	public String resBookDesigQuantity;
	public String specialFareInd;
	public String rph;
	public String baseAmount;
	public List<ReturnOriginDestinationInformation> returnOriginDestinationInformations;
}
