/*
 * A Serializable flight segment for booking; every value is a string, and several fields start
 * with defaults.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class FlightSegment implements Serializable {

	private static final long serialVersionUID = 1L;

	public String departureDate;
	public String arrivalDate;
	public String departureDateTime;
	public String arrivalDateTime;
	public String departureAirportCode;
	public String arrivalAirportCode;
	public String marketingAirlinecode;
	public String flightNumber;
	public String lineNumber="0";
	public String numberInParty="1";
	public String sequenceNumber = "1";
	public String resBookDesigCode;
	public String resBookDesigQuantity;
	public String rate;
	public String smokingAllowed = "false";
	public String departureTerm;
	public String arrivalTerm;
	public String status = "0";
	public String codeShareInd;
	public String airEquipType;
	public String asr;
	public String stopQuantity;
	public String e_Ticket;
	/**
	 * rph and RPH are two separate fields, as are codeShareInd and codeshareInd; of these, only
	 * codeshareInd has a default.
	 */
	public String rph;
	public String isOpen;
	public String stopoverInd = "false";
	public String amount;
	public String base_amount;
	public String currencyCode;
	public String isMeal;
	public String RPH;
	public String codeshareInd="false";
}
