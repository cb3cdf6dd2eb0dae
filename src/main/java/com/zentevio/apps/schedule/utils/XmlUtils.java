/*
 * Builds request XML strings for a flight-booking backend and parses its XML replies into bean
 * objects. Request builders either concatenate attributes by hand, passing many values through
 * escapeXml, or write through Android's XmlSerializer. Every parser runs the same XmlPullParser
 * loop over START_TAG and END_TAG events: it creates an object when a tag starts, attaches it to
 * its parent when the tag ends, and keeps the current object in local variables. Parse and IO
 * errors are caught, so callers get a partly filled result rather than an exception. All methods
 * are static and share no mutable state; noNull and escapeXml are the shared helpers.
 */
package com.zentevio.apps.schedule.utils;

import android.content.Context;
import android.util.Xml;

import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.member.bean.PaymentRequest;
import com.zentevio.apps.schedule.bean.AVFDRequest;
import com.zentevio.apps.schedule.bean.AVFDResponse;
import com.zentevio.apps.schedule.bean.AddB2cOrderRequest;
import com.zentevio.apps.schedule.bean.AddB2cOrderResponse;
import com.zentevio.apps.schedule.bean.AddOrderRequest;
import com.zentevio.apps.schedule.bean.AddOrderResponse;
import com.zentevio.apps.schedule.bean.AirPriceConfirmRequestBody;
import com.zentevio.apps.schedule.bean.AirPriceConfirmResponseBody;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.B2CAirDiscount;
import com.zentevio.apps.schedule.bean.CabinInfo;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.DeliveryRequest;
import com.zentevio.apps.schedule.bean.DeliveryResponse;
import com.zentevio.apps.schedule.bean.FlightComparePricesResponse;
import com.zentevio.apps.schedule.bean.FlightInfo;
import com.zentevio.apps.schedule.bean.FlightPnr;
import com.zentevio.apps.schedule.bean.FlightQueryRequest;
import com.zentevio.apps.schedule.bean.FlightQueryResponse;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.FlightSegmentInfo;
import com.zentevio.apps.schedule.bean.InsureBean;
import com.zentevio.apps.schedule.bean.IssueTkTResponse;
import com.zentevio.apps.schedule.bean.OrderAndPayResponse;
import com.zentevio.apps.schedule.bean.OrderInfo;
import com.zentevio.apps.schedule.bean.OriginDestinationInformation;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.zentevio.apps.schedule.bean.PassengerRequestBody;
import com.zentevio.apps.schedule.bean.PassengerResponse;
import com.zentevio.apps.schedule.bean.PolicyQueryRequest;
import com.zentevio.apps.schedule.bean.PricingInfo;
import com.zentevio.apps.schedule.bean.RedPacketOrderListBean;
import com.zentevio.apps.schedule.bean.ReturnOriginDestinationInformation;
import com.zentevio.apps.schedule.bean.RoundTripTransferFlight;
import com.zentevio.apps.schedule.bean.SegmentInfo;
import com.zentevio.apps.schedule.bean.SelectedInterFltFareBean;
import com.zentevio.apps.schedule.bean.SsrInfo;
import com.zentevio.apps.schedule.bean.TicketRuleBean;
import com.zentevio.apps.schedule.bean.TicketRuleRequest;
import com.zentevio.apps.schedule.bean.TicketRuleResponse;
import com.zentevio.apps.schedule.bean.WsProductCabin;
import com.zentevio.apps.schedule.bean.WsSegmentBean;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds only static methods and no instance fields, so every call is independent and carries no
 * state between requests.
 */
public class XmlUtils implements BaseConfig {
	
	/**
	 * Writes one self-closing ChannelAuth element with seven attributes in a fixed order, taking
	 * each value from its getter and appending it without escaping. A getter that returns null is
	 * written as the text null, because StringBuilder.append prints null that way.
	 */
	public static String FqAuth2Xml(ChannelAuth auth) {
		StringBuilder sb = new StringBuilder();
		sb.append("<ChannelAuth ");
		sb.append("channelCode=\"").append(auth.getChannelCode()).append("\" ");
		sb.append("channelPwd=\"").append(auth.getChannelPwd()).append("\" ");
		sb.append("channelUser=\"").append(auth.getChannelUser()).append("\" ");
		sb.append("clientIp=\"").append(auth.getClientIp()).append("\" ");
		sb.append("clientToken=\"").append(auth.getClientToken()).append("\" ");
		sb.append("device=\"").append(auth.getDevice()).append("\" ");
		sb.append("appVersion=\"").append(auth.getAppVersion()).append("\"");
		sb.append("/>");
		return sb.toString();
	}
	
	/**
	 * Serializes an availability search through XmlSerializer, which escapes attribute text
	 * itself, unlike the hand-built builders further down. Any exception thrown while writing is
	 * logged and swallowed, and the method then returns the empty string, so callers must treat an
	 * empty result as a failed build.
	 */
	public static String AVFDRequest2Xml(AVFDRequest request) {
		String str = "";
		XmlSerializer xmlser = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			xmlser.setOutput(writer);
			// Writes the XML declaration with utf-8 encoding and standalone set to true, before
			// any element is opened.
			xmlser.startDocument("utf-8", true);
			xmlser.startTag(null, "AirAvailbilityRequestBody");
			xmlser.attribute(null, "language", request.language);
				xmlser.startTag(null, "AirAvailbility");
					// The outer OriginDestinationInformation element is only a container, and it
					// holds one child element of the same name for each leg.
					xmlser.startTag(null, "OriginDestinationInformation");
					// Legs are written in list order, so an empty list gives an empty container. A
					// null list makes the for-each throw NullPointerException, which the catch
					// below turns into an empty result.
					for (OriginDestinationInformation info : request.originDestinationInformations) {
						xmlser.startTag(null, "OriginDestinationInformation");
						
						xmlser.startTag(null, "DepartureDateTime");
							xmlser.attribute(null, "departureDateTime", info.departureDateTime);
						xmlser.endTag(null, "DepartureDateTime");
						
						xmlser.startTag(null, "OriginLocation");
							xmlser.attribute(null, "locationCode", info.originLocationCode);
						xmlser.endTag(null, "OriginLocation");
						
						xmlser.startTag(null, "DestinationLocation");
							xmlser.attribute(null, "locationCode", info.destinationLocationCode);
						xmlser.endTag(null, "DestinationLocation");
						
						xmlser.endTag(null, "OriginDestinationInformation");
					}
					xmlser.endTag(null, "OriginDestinationInformation");
					
					xmlser.startTag(null, "TravelPreferences");
						xmlser.startTag(null, "CabinPref");
							xmlser.attribute(null, "cabin", request.cabin);
						xmlser.endTag(null, "CabinPref");
						
						xmlser.startTag(null, "FlightTypePref");
							xmlser.attribute(null, "flightType", request.flightType);
							xmlser.attribute(null, "nonStopsOnlyInd", request.nonStopsOnlyInd);
						xmlser.endTag(null, "FlightTypePref");
						
						xmlser.startTag(null, "VendorPref");
							xmlser.startTag(null, "CompanyNamePrefType");
								xmlser.attribute(null, "code", request.companyNamePrefTypeCode);
							xmlser.endTag(null, "CompanyNamePrefType");
						xmlser.endTag(null, "VendorPref");
					xmlser.endTag(null, "TravelPreferences");
				
					xmlser.startTag(null, "TravelerInfoSummary");
						xmlser.startTag(null, "AirTravelerAvail");
							// The passenger counts are always sent as two fixed entries, ADT and
							// CHD, inside a PassengerTypeQuantity container that shares their
							// name. Their quantities are copied as strings from request.adt and
							// request.chd.
							xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.attribute(null, "code", "ADT");
								xmlser.attribute(null, "quantity", request.adt);
								xmlser.endTag(null, "PassengerTypeQuantity");
								xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.attribute(null, "code", "CHD");
								xmlser.attribute(null, "quantity", request.chd);
								xmlser.endTag(null, "PassengerTypeQuantity");
							xmlser.endTag(null, "PassengerTypeQuantity");
						xmlser.endTag(null, "AirTravelerAvail");
					xmlser.endTag(null, "TravelerInfoSummary");
					
				xmlser.endTag(null, "AirAvailbility");
			xmlser.endTag(null, "AirAvailbilityRequestBody");
			xmlser.endDocument();
			// str is assigned only after endDocument succeeds, so a half-written document is never
			// returned. The caller gets either the whole XML or the empty string.
			str = writer.toString();
		} catch (Exception e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.e(e.getMessage());
			}
		}
		return str;
	}
	
	/**
	 * Walks the availability reply in a single pass and builds resp. The variables info, option,
	 * seg and pricingInfo point at the element currently open. Each is created on its start tag
	 * and added to its parent on its end tag, so the reply must nest them in order: info, then
	 * option, then segment, then pricing. tripType set to oneway also turns on handling of one-way
	 * transfer entries. A parse error ends the loop, and the response built so far is still
	 * returned.
	 */
	public static AVFDResponse parseAVFDResponse(String xml, String tripType) {
		
		AVFDResponse resp = new AVFDResponse();
		OriginDestinationInformation info = null;
		OriginDestinationOption option = null;
		FlightSegment seg = null;
		PricingInfo pricingInfo = null;
		// isBaseFareStart is true while a PricingInfo is open, so that BaseFare and Taxes write
		// into it. isTaxStart marks a PricingInfo whose next BaseFare baseAmount is also copied
		// onto the segment.
		boolean isTaxStart = false, isBaseFareStart = false;
		// isChild follows the passenger type of the most recent typed PricingInfo. It decides
		// which of the segment's two pricing lists receives that PricingInfo when it closes.
		boolean isChild = false;
		// Running total of the Tax amounts in the current Taxes block. The Taxes start tag resets
		// it, and when the Taxes block ends the total is written into the open PricingInfo.
		BigDecimal tmpTotalTaxs = BigDecimal.ZERO;
		//return airport list
		ReturnOriginDestinationInformation returnOriginDestinationInformation = null;
		RoundTripTransferFlight roundTripTransferFlight = null;// 通程舱
		// Counts OriginDestinationInformation start tags, starting from -1 so that the first one
		// is 0. The ReturnOriginDestinationInformations branch creates its list only while this is
		// 0, which means only while the first information is being parsed.
		int index0 = -1;
		Pattern pattern = Pattern.compile("[1-9]");
		
		// A null xml throws NullPointerException here. This line is outside the try, so the
		// exception reaches the caller.
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					// The root tag creates the result list that every later add uses, so it has to
					// come before any information entry.
					if (sTag.equalsIgnoreCase("AirAvResponseBody")) {
						resp.code = parser.getAttributeValue(null, "code");
						resp.message = parser.getAttributeValue(null, "message");
						resp.originDestinationInformations = new ArrayList<OriginDestinationInformation>();
					} else if (sTag.equalsIgnoreCase("OriginDestinationInformations") || (tripType.equals("oneway") && sTag.equalsIgnoreCase("OneWayTransferOriginDestinationInformations"))) {
						
					} else if (sTag.equalsIgnoreCase("OriginDestinationInformation")) {
							// Starts a new information entry and advances index0. It is added to
							// resp only at the matching end tag.
							info = new OriginDestinationInformation();
							index0++;
					} else if(sTag.equalsIgnoreCase("OneWayTransferOriginDestinationInformation")){//单程通程
						// A one-way transfer entry does not advance index0. It reaches resp only
						// through the end-tag branch, and that branch runs only when tripType is
						// oneway.
						info = new OriginDestinationInformation();
					} else if (sTag.equalsIgnoreCase("RoundTripTransferFlights")) {
						LogUtils.d(
								"Start RoundTripTransferFlights");
						// The list is created at the container tag. Each RoundTripTransferFlight
						// is appended when its own element ends.
						resp.roundTripTransferFlights = new ArrayList<RoundTripTransferFlight>();
					} else if (sTag.equalsIgnoreCase("RoundTripTransferFlight")) {
						LogUtils.d("Start RoundTripTransferFlight");
						roundTripTransferFlight = new RoundTripTransferFlight();
					} else if (sTag.equalsIgnoreCase("RtOriginDestinationInformations")) {
						// Needs an open RoundTripTransferFlight. Its rt list collects the info
						// entries whose elements end inside it.
						roundTripTransferFlight.rtOriginDestinationInformations = new ArrayList<OriginDestinationInformation>();
					} else if (sTag.equalsIgnoreCase("RtOriginDestinationInformation")) {//往返航班列表
						// Round-trip entries reuse the shared info variable. At their end tag they
						// go into the open transfer flight, not into
						// resp.originDestinationInformations.
						info = new OriginDestinationInformation();
					} else if (sTag.equalsIgnoreCase("OriginDestinationOptions")) {
						// The options list belongs to whatever info is current. An option is added
						// to it when the option's element ends.
						info.originDestinationOptions = new ArrayList<OriginDestinationOption>();
					} else if (sTag.equalsIgnoreCase("OriginDestinationOption")) {
						option = new OriginDestinationOption();
					} else if (sTag.equalsIgnoreCase("FlightSegments")) {
						option.flightSegments = new ArrayList<FlightSegment>();
					} else if (sTag.equalsIgnoreCase("FlightSegment")) {
						// Segment attributes are copied as they are, without noNull. Both pricing
						// lists are created here, so the PricingInfo end tag never adds to a null
						// list.
						seg = new FlightSegment();
						seg.FPC = parser.getAttributeValue(null, "FPC");
						seg.RPH = parser.getAttributeValue(null, "RPH");
						seg.airline = parser.getAttributeValue(null, "airline");
						seg.arrivalDateTime = parser.getAttributeValue(null, "arrivalDateTime");
						seg.asr = parser.getAttributeValue(null, "asr");
						seg.codeShareInd = parser.getAttributeValue(null, "codeShareInd");
						seg.departureDateTime = parser.getAttributeValue(null, "departureDateTime");
						// Each segment overwrites the info's date with the text before the first
						// space of its departure time, so the info keeps the date of its last
						// segment. A missing departureDateTime attribute throws
						// NullPointerException, and the catch blocks do not handle that exception.
						info.departureDateTime = seg.departureDateTime.split(" ")[0];
						seg.e_Ticket = parser.getAttributeValue(null, "e_Ticket");
						seg.flightNumber = parser.getAttributeValue(null, "flightNumber");
						// share_flightNumber starts as a copy of the segment's own flight number.
						seg.share_flightNumber = seg.flightNumber;
						seg.isMeal = parser.getAttributeValue(null, "isMeal");
						seg.isOpen = parser.getAttributeValue(null, "isOpen");
						seg.stopQuantity = parser.getAttributeValue(null, "stopQuantity");
						seg.stopoverInd = parser.getAttributeValue(null, "stopoverInd");
						seg.baggagePiece = parser.getAttributeValue(null, "baggagePiece");
						seg.baggageWeight = parser.getAttributeValue(null, "baggageWeight");
						seg.baggageWeightUnit = parser.getAttributeValue(null, "baggageWeightUnit");
						seg.signature = parser.getAttributeValue(null, "signature");
						seg.timestamp = parser.getAttributeValue(null, "timestamp");
						seg.dateChangeNbr = parser.getAttributeValue(null, "dateChangeNbr");
						seg.pricingInfos = new ArrayList<PricingInfo>();
						seg.chd_pricingInfos = new ArrayList<PricingInfo>();
					} else if (sTag.equalsIgnoreCase("ArrivalAirport")) {
						seg.arrivalAirportCode = parser.getAttributeValue(null, "locationCode");
						// Every segment overwrites the info's destination and origin. After the
						// loop, the info holds the arrival airport and the departure airport of
						// its last segment. Terminals pass through noNull, so they are never null.
						info.destinationLocationCode = seg.arrivalAirportCode;
						seg.arrivalTerm = noNull(parser.getAttributeValue(null, "terminal"));
					} else if (sTag.equalsIgnoreCase("DepartureAirport")) {
						seg.departureAirportCode = parser.getAttributeValue(null, "locationCode");
						info.originLocationCode = seg.departureAirportCode;
						seg.departureTerm = noNull(parser.getAttributeValue(null, "terminal"));
					} else if (sTag.equalsIgnoreCase("Equipment")) {
						seg.airEquipType = parser.getAttributeValue(null, "airEquipType");
					} else if (sTag.equalsIgnoreCase("OperatingAirline")) {
						// The code attribute of OperatingAirline is stored as
						// marketingAirlinecode, and share_marketingAirlinecode gets a copy of it.
						seg.marketingAirlinecode = parser.getAttributeValue(null, "code");
						seg.share_marketingAirlinecode = seg.marketingAirlinecode;
					} else if (sTag.equalsIgnoreCase("PricingInfo")) {
						// All four attributes go through noNull, so the comparisons below never
						// see null. A missing passengerTypeCode becomes the empty string.
						String resBookDesigQuantity = noNull(parser.getAttributeValue(null, "resBookDesigQuantity"));
						String resBookDesigCode = noNull(parser.getAttributeValue(null, "resBookDesigCode"));
						String rph = noNull(parser.getAttributeValue(null, "rph"));
						String passengerTypeCode = noNull(parser.getAttributeValue(null, "passengerTypeCode"));
						// A PricingInfo without a passenger type is opened without setting its
						// type. isChild and isTaxStart keep the values they already had.
						if(passengerTypeCode.equals("")) {
							isBaseFareStart = true;
							pricingInfo = new PricingInfo();
							pricingInfo.resBookDesigCode = resBookDesigCode;
							pricingInfo.resBookDesigQuantity = resBookDesigQuantity;
							pricingInfo.rph = rph;
						}else {
							// Only ADT, in any letter case, counts as adult. Every other non-empty
							// type, CHD included, sets isChild.
							if (passengerTypeCode.equalsIgnoreCase("ADT")) {
								isChild = false;
							} else {
								isChild = true;
							}
	
							isBaseFareStart = true;
							pricingInfo = new PricingInfo();
							pricingInfo.resBookDesigCode = resBookDesigCode;
							pricingInfo.resBookDesigQuantity = resBookDesigQuantity;
							pricingInfo.rph = rph;
							pricingInfo.passengerTypeCode = passengerTypeCode;
							// Only these two cabin and rph combinations arm isTaxStart. For them,
							// the next BaseFare baseAmount is also stored on the segment: as
							// chd_base_amount for a child, otherwise as base_amount.
							if(resBookDesigCode.equalsIgnoreCase("Y") && rph.equals("3")){
								isTaxStart = true;
							} else if(resBookDesigCode.equalsIgnoreCase("C") && rph.equals("2")){
								isTaxStart = true;
							} 
						}
					} else if (sTag.equalsIgnoreCase("BaseFare")) {
						// The attributes are read first because two different consumers below may
						// use them: the open PricingInfo and the segment base amount.
						String _amount = parser.getAttributeValue(null, "amount");
						String _baseAmount = parser.getAttributeValue(null, "baseAmount");
						String _fareBasis = parser.getAttributeValue(null, "fareBasis");
						String _specialFareInd = parser.getAttributeValue(null, "specialFareInd");
						String _promotionPrice = parser.getAttributeValue(null,"promotionPrice");
						// A BaseFare outside an open PricingInfo leaves pricingInfo alone. It can
						// still feed the segment when isTaxStart is set.
						if (isBaseFareStart) {
							pricingInfo.amount = _amount;
							pricingInfo.currencyCode = parser.getAttributeValue(null, "currencyCode");
							pricingInfo.baseAmount = _baseAmount;
							pricingInfo.fareBasis = _fareBasis;
							pricingInfo.specialFareInd = _specialFareInd;
							pricingInfo.promotionPrice = _promotionPrice;
						}
						if(isTaxStart){
							if (isChild) {
								seg.chd_base_amount = _baseAmount;
							} else {
								seg.base_amount = _baseAmount;
							}
							// Disarmed after one use, so only the first BaseFare after an armed
							// PricingInfo reaches the segment.
							isTaxStart = false;
						}
					} else if (sTag.equals("ReturnOriginDestinationInformations")) {
						// The return list is created only on the first information entry. It is
						// attached to the PricingInfo that is open at that point.
						if(index0 == 0){
							pricingInfo.returnOriginDestinationInformations = new ArrayList<ReturnOriginDestinationInformation>();
						}
					} else if (sTag.equals("ReturnOriginDestinationInformation")) {
						returnOriginDestinationInformation = new ReturnOriginDestinationInformation();
					} else if (sTag.equals("fltNo")) {
						// nextText returns the element's text and leaves the parser on that
						// element's end tag. The loop's next() then steps past that end tag, so
						// these small elements never reach the END_TAG branch.
						returnOriginDestinationInformation.fltNo = parser.nextText();
					}  else if (sTag.equals("cabin")) {
						returnOriginDestinationInformation.cabin = parser.nextText();
					}else if (sTag.equals("cabinNum")) {
						returnOriginDestinationInformation.cabinNum = parser.nextText();
					} else if (sTag.equals("PassType")) {
						returnOriginDestinationInformation.PassType = parser.nextText();
					} else if (sTag.equals("CurrencyCode")) {
						returnOriginDestinationInformation.currencyCode = parser.nextText();
					} else if (sTag.equals("FareBasisCode")) {
						returnOriginDestinationInformation.fareBasisCode = parser.nextText();
					} else if (sTag.equals("Index")) {
						returnOriginDestinationInformation.index = parser.nextText();
					} else if (sTag.equals("PmPrice")) {
						returnOriginDestinationInformation.pmPrice = parser.nextText();
					} else if (sTag.equals("SalePrice")) {
						returnOriginDestinationInformation.salePrice = parser.nextText();
					} else if (sTag.equals("PromotionPrice")) {
						returnOriginDestinationInformation.promotionPrice = parser.nextText();
					} else if (sTag.equals("Type")) {
						returnOriginDestinationInformation.type = parser.nextText();
					} else if (sTag.equalsIgnoreCase("Taxes")) {
						// Resets the total, so taxes from an earlier PricingInfo never carry over
						// into this one.
						tmpTotalTaxs = BigDecimal.ZERO;
					} else if (sTag.equalsIgnoreCase("Tax")) {
						// Amounts are trimmed, and blank amounts are skipped. With amounts 50 and
						// 12.5, the sum is 62.5. A value that is not a number throws
						// NumberFormatException, which is not caught here.
						String taxAmount = noNull(parser.getAttributeValue(null, "amount")).trim();
						if (!taxAmount.equals("")) {
							tmpTotalTaxs = tmpTotalTaxs.add(new BigDecimal(taxAmount));
						}
					}
					break;
				case XmlPullParser.END_TAG:
					String eTag = parser.getName();
					if (eTag.equalsIgnoreCase("OriginDestinationInformation")) {
						// Only the singular tag name adds an entry. The response container uses
						// the plural name, so each info is added exactly once.
						resp.originDestinationInformations.add(info);
					} else if (tripType.equals("oneway") && eTag.equalsIgnoreCase("OneWayTransferOriginDestinationInformation")) {// 单程通程
						// A one-way transfer entry is added to the same list as ordinary entries,
						// but only when tripType is oneway.
						resp.originDestinationInformations.add(info);
					} else if (eTag.equalsIgnoreCase("RoundTripTransferFlight")) {
						LogUtils.d("End RoundTripTransferFlight");
						resp.roundTripTransferFlights.add(roundTripTransferFlight);
						LogUtils.d("resp.roundTripTransferFlights长度：" + resp.roundTripTransferFlights.size());
					} else if (eTag.equalsIgnoreCase("RtOriginDestinationInformation")) {
						roundTripTransferFlight.rtOriginDestinationInformations.add(info);
					} else if (eTag.equalsIgnoreCase("OriginDestinationOption")) {
						// The option joins the current info. A misplaced option with no open info
						// or no options list would throw NullPointerException outside the catch.
						info.originDestinationOptions.add(option);
					} else if (eTag.equalsIgnoreCase("FlightSegment")) {
						option.flightSegments.add(seg);
					} else if (eTag.equalsIgnoreCase("PricingInfo")) {
						// Typed prices go to chd_pricingInfos or pricingInfos depending on
						// isChild. An untyped price always goes to pricingInfos.
						if(isBaseFareStart){
							if(pricingInfo.passengerTypeCode != null){
								if(isChild){
									seg.chd_pricingInfos.add(pricingInfo);
								}else{
									seg.pricingInfos.add(pricingInfo);
								}
							} else {
								seg.pricingInfos.add(pricingInfo);
							}
						}
						isBaseFareStart = false;
						// Clearing pricingInfo means that ReturnOriginDestinationInformation and
						// Taxes are handled only while they sit inside a PricingInfo element.
						pricingInfo = null;
					}else if(eTag.equals("ReturnOriginDestinationInformation")){
						// The return entry joins the open PricingInfo's list and is then cleared,
						// ready for the next one.
						pricingInfo.returnOriginDestinationInformations.add(returnOriginDestinationInformation);
						returnOriginDestinationInformation = null;
					} else if (eTag.equalsIgnoreCase("Taxes")) {
						if (isBaseFareStart) {
							// toPlainString avoids exponent notation, so a total of 62.50 is
							// stored as 62.50 and not in a scientific form.
							pricingInfo.tax = tmpTotalTaxs.toPlainString();
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.e(e.getMessage());
			}
		} catch (IOException e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.e(e.getMessage());
			}
		}
		return resp;
	}
	
	/**
	 * Builds the same availability document as AVFDRequest2Xml, but for exactly one leg, taken
	 * from depDate, depCity and arriCity. Only language, cabin, flight type, vendor and passenger
	 * counts come from request. A failure also returns the empty string.
	 */
	public static String ComparePriceRequestXml(AVFDRequest request,String depDate,String depCity,String arriCity) {
		String str = "";
		XmlSerializer xmlser = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			xmlser.setOutput(writer);
			xmlser.startDocument("utf-8", true);
			xmlser.startTag(null, "AirAvailbilityRequestBody");
			xmlser.attribute(null, "language", request.language);
				xmlser.startTag(null, "AirAvailbility");
					xmlser.startTag(null, "OriginDestinationInformation");
					// Unlike AVFDRequest2Xml, this writes a single entry directly. The leg list in
					// request is never read.
					xmlser.startTag(null, "OriginDestinationInformation");
						xmlser.startTag(null, "DepartureDateTime");
						xmlser.attribute(null, "departureDateTime", depDate);
						xmlser.endTag(null, "DepartureDateTime");
						
						xmlser.startTag(null, "OriginLocation");
						xmlser.attribute(null, "locationCode", depCity);
						xmlser.endTag(null, "OriginLocation");
						
						xmlser.startTag(null, "DestinationLocation");
						xmlser.attribute(null, "locationCode", arriCity);
						xmlser.endTag(null, "DestinationLocation");
						
						xmlser.endTag(null, "OriginDestinationInformation");
					xmlser.endTag(null, "OriginDestinationInformation");
					
					xmlser.startTag(null, "TravelPreferences");
						xmlser.startTag(null, "CabinPref");
							xmlser.attribute(null, "cabin", request.cabin);
						xmlser.endTag(null, "CabinPref");
						
						xmlser.startTag(null, "FlightTypePref");
							xmlser.attribute(null, "flightType", request.flightType);
							xmlser.attribute(null, "nonStopsOnlyInd", request.nonStopsOnlyInd);
						xmlser.endTag(null, "FlightTypePref");
						
						xmlser.startTag(null, "VendorPref");
							xmlser.startTag(null, "CompanyNamePrefType");
								xmlser.attribute(null, "code", request.companyNamePrefTypeCode);
							xmlser.endTag(null, "CompanyNamePrefType");
						xmlser.endTag(null, "VendorPref");
					xmlser.endTag(null, "TravelPreferences");
				
					xmlser.startTag(null, "TravelerInfoSummary");
						xmlser.startTag(null, "AirTravelerAvail");
							xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.attribute(null, "code", "ADT");
								xmlser.attribute(null, "quantity", request.adt);
								xmlser.endTag(null, "PassengerTypeQuantity");
								xmlser.startTag(null, "PassengerTypeQuantity");
								xmlser.attribute(null, "code", "CHD");
								xmlser.attribute(null, "quantity", request.chd);
								xmlser.endTag(null, "PassengerTypeQuantity");
							xmlser.endTag(null, "PassengerTypeQuantity");
						xmlser.endTag(null, "AirTravelerAvail");
					xmlser.endTag(null, "TravelerInfoSummary");
					
				xmlser.endTag(null, "AirAvailbility");
			xmlser.endTag(null, "AirAvailbilityRequestBody");
			xmlser.endDocument();
			// The result is set only after the document completes, so a thrown exception always
			// leaves the empty string.
			str = writer.toString();
		} catch (Exception e) {
			if (e != null && e.getMessage() != null) {
				LogUtils.e(e.getMessage());
			}
		}
		return str;
	}
	
	/**
	 * Parses a price-calendar reply. Datas is created before parsing starts, so the result always
	 * has a non-null list, even when the XML is malformed. A null xml throws NullPointerException
	 * before the try block.
	 */
	public static FlightComparePricesResponse parseFcpResponse(String xml) {
		FlightComparePricesResponse resp = new FlightComparePricesResponse();
		resp.Datas = new ArrayList<HashMap<String,String>>();
		
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if(sTag.equalsIgnoreCase("FlightComparePricesResponse")){
						resp.code = parser.getAttributeValue(null, "code");
						resp.message = parser.getAttributeValue(null, "message");
					}else if(sTag.equalsIgnoreCase("Datas")){
						// The attribute count tells entries apart from the bare container. An
						// attribute-less Datas tag adds nothing, while each Datas tag with
						// attributes adds one map.
						if(parser.getAttributeCount() > 0){
							HashMap<String, String> map = new HashMap<String, String>();
							// A missing attribute is stored as a null value under its key. The key
							// itself is still present in the map.
							map.put("amount", parser.getAttributeValue(null, "amount"));
							map.put("day", parser.getAttributeValue(null, "day"));
							map.put("currencyCode", parser.getAttributeValue(null, "currencyCode"));
							resp.Datas.add(map);
						}
					}else if(sTag.equalsIgnoreCase("Data")){
						if(parser.getAttributeCount() > 0){
							// Every Data tag that has attributes overwrites the top-level fields,
							// so the last one in the document wins.
							resp.amount = parser.getAttributeValue(null, "amount");
							resp.day = parser.getAttributeValue(null, "day");
							resp.currencyCode = parser.getAttributeValue(null, "currencyCode");
						}
					}
					break;
				case XmlPullParser.END_TAG:
					String eTag = parser.getName();
					
					break;
				case XmlPullParser.END_DOCUMENT:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp;
	}
	
	/**
	 * Builds the price-confirm request by hand. The segment and fare sections and all closing tags
	 * are assembled first into suffix; the opening header is built last; the return joins prefix,
	 * header and suffix in that order. prefix always stays empty. None of the values in this
	 * method pass through escapeXml.
	 */
	public static String pcRequestXml(AirPriceConfirmRequestBody req, boolean isPC2) {
		String prefix = "";
		String suffix = "";
		suffix += "<selectedWsAirSegments>";
		StringBuffer sb = new StringBuffer();
		// Starts at -1 and is incremented before use, so segmentIndex is 0-based: three segments
		// are numbered 0, 1 and 2.
		int index = -1;
			for (WsSegmentBean seg : req.selectedWsAirSegments) { 
				index ++;
				sb.append("<wsSegmentBean>");
					sb.append("<airline>").append(seg.airline).append("</airline>");
					sb.append("<fltNo>").append(seg.fltNo).append("</fltNo>");
					sb.append("<org>").append(seg.org).append("</org>");
					sb.append("<dst>").append(seg.dst).append("</dst>");
					sb.append("<takeoffDateTime>").append(seg.takeoffDateTime).append("</takeoffDateTime>");
					sb.append("<arrivalDateTime>").append(seg.arrivalDateTime).append("</arrivalDateTime>");
					sb.append("<planeStyle>").append(seg.planeStyle).append("</planeStyle>");
					sb.append("<codeShare>").append(seg.codeShare).append("</codeShare>");
					sb.append("<operateCarrier>").append(seg.operateCarrier).append("</operateCarrier>");
					sb.append("<timestamp>").append(seg.timestamp).append("</timestamp>");
					sb.append("<signature>").append(seg.signature).append("</signature>");
					sb.append("<terminal>").append(seg.terminal).append("</terminal>");
					sb.append("<arriTerminal>").append(seg.arriTerminal).append("</arriTerminal>");
					sb.append("<segmentIndex>").append(index).append("</segmentIndex>");
					// equipmentType repeats planeStyle, so the segment sends the same value under
					// two names.
					sb.append("<equipmentType>").append(seg.planeStyle).append("</equipmentType>");
					sb.append("<wsProductCabins>");
						// Every available cabin of the segment is listed first. The chosen cabin
						// then follows separately in wsProductCabinSelected.
						for(WsProductCabin wspc : seg.wsProductCabins){
							sb.append("<wsProductCabin>")
							  .append("<cabin>").append(wspc.cabin).append("</cabin>")
							  .append("<cabinNum>").append(wspc.cabinNum).append("</cabinNum>")
							  .append("</wsProductCabin>");
						}
					sb.append("</wsProductCabins>");
					sb.append("<wsProductCabinSelected>").append("<cabin>").append(seg.cabin).append("</cabin>").append("</wsProductCabinSelected>");
				sb.append("</wsSegmentBean>");
			}
		suffix += sb.toString();
		suffix += "</selectedWsAirSegments>";
			StringBuilder selectedWsFaresStr = new StringBuilder();
			selectedWsFaresStr.append("<selectedWsFares>");
				// Only the last element of selectedWsFares is sent. With an empty list, get(size -
				// 1) is get(-1) and throws IndexOutOfBoundsException.
				selectedWsFaresStr.append("<wsFare>")
				                  .append("<fareBasisCode>").append(req.selectedWsFares.get(req.selectedWsFares.size() - 1).fareBasisCode).append("</fareBasisCode>")
								  .append("<type>").append(req.selectedWsFares.get(req.selectedWsFares.size() - 1).type).append("</type>")
								  .append("</wsFare>");
			selectedWsFaresStr.append("</selectedWsFares>");
		suffix += selectedWsFaresStr.toString();
		// These closing tags belong to the elements that the header below opens. The document is
		// balanced only because of the concatenation order at the return.
		suffix += "</airPriceConfirm>";
		suffix += "</AirPriceConfirmRequestBody>";
		
		StringBuilder strBuilder = new StringBuilder();
		// The header opens the root element carrying memberID and the airPriceConfirm element with
		// its namespace, then lists the context, club, passenger counts and currency.
		strBuilder.append("<AirPriceConfirmRequestBody memberID=\"").append(req.memberID).append("\">")
		.append("<airPriceConfirm xmlns=\"http://xml.cwip.web.et.travelsky.com\">")
		.append("<contextID>").append(req.contextID).append("</contextID>")
		.append("<clubCode>").append(req.clubCode).append("</clubCode>")
		.append("<adultNum>").append(req.adultNum).append("</adultNum>")
		.append("<childNum>").append(req.childNum).append("</childNum>")
		.append("<currencyCode>").append(req.currencyCode).append("</currencyCode>");
		
		return prefix + strBuilder.toString() + suffix;
	}
	
	/**
	 * Returns null for a null xml; otherwise it returns a response filled in as far as parsing
	 * got. Counters tell apart the first tag of each repeated name, which is a container, from the
	 * entries that follow it.
	 */
	public static AirPriceConfirmResponseBody parsePcResponse(String xml) {
		AirPriceConfirmResponseBody apcResponseBody = null;
		if(xml != null) {
			apcResponseBody = new AirPriceConfirmResponseBody();
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				// Counts SelectedInterFltFareBeans tags. The first one, at 0, creates the three
				// lists, and each later one is a fare entry.
				int selectedInterFltFareBeans_flag = 0;
				int returnSegment_flag = 0, forwardSegment_flag = 0;
				// Set by the most recent fare. Segments that come after a child fare are filed
				// under chd_segmentInfos, so the order of fares and segments in the reply decides
				// where each segment goes.
				boolean isChild = false;
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String sTag = parser.getName();
						if(sTag.equalsIgnoreCase("AirPriceConfirmResponseBody")){
							apcResponseBody.code = noNull(parser.getAttributeValue(null, "code"));
							apcResponseBody.message = parser.getAttributeValue(null, "message");
							apcResponseBody.uniqueCode = parser.getAttributeValue(null, "uniqueCode");
						} else if (sTag.equalsIgnoreCase("PriceConfirmResponse")){
							apcResponseBody.bankCharge = parser.getAttributeValue(null, "bankCharge");
							apcResponseBody.currencyCode = parser.getAttributeValue(null, "currencyCode");
							// CNY is shown as the yen/yuan sign. A missing currencyCode attribute
							// makes equalsIgnoreCase throw NullPointerException, which these catch
							// blocks do not handle.
							if(apcResponseBody.currencyCode.equalsIgnoreCase("CNY")) {
								apcResponseBody.currencyCode = "￥";
							}
							apcResponseBody.totalTaxADT = parser.getAttributeValue(null, "totalTaxADT");
							apcResponseBody.totalTaxCHD = parser.getAttributeValue(null, "totalTaxCHD");
						} else if(sTag.equals("Discounts")){
							// Each discount is added to this list at its own start tag, so
							// Discounts must come before its B2CAirDiscount children.
							apcResponseBody.b2cAirDiscounts = new ArrayList<B2CAirDiscount>();
						} else if (sTag.equalsIgnoreCase("B2CAirDiscount")) {
							B2CAirDiscount b2cair = new B2CAirDiscount();
							b2cair.discountName = parser.getAttributeValue(null, "discountName");
							b2cair.discountNum = parser.getAttributeValue(null, "discountNum");
							apcResponseBody.b2cAirDiscounts.add(b2cair);
						}else if(sTag.equalsIgnoreCase("SelectedInterFltFareBeans")){
							// The container tag allocates the lists that the fare and segment
							// branches add to. Any fare or segment that arrived earlier would find
							// them null.
							if(selectedInterFltFareBeans_flag == 0){
								apcResponseBody.selectedInterFltFareBeans = new ArrayList<SelectedInterFltFareBean>();
								apcResponseBody.segmentInfos = new ArrayList<SegmentInfo>();
								apcResponseBody.chd_segmentInfos = new ArrayList<SegmentInfo>();
							}else{
								SelectedInterFltFareBean fare = new SelectedInterFltFareBean();
								fare.currencyCode = parser.getAttributeValue(null, "currencyCode");
								if(fare.currencyCode.equalsIgnoreCase("CNY")) {
									fare.currencyCode = "￥";
								}
								fare.fareBasisCode = parser.getAttributeValue(null, "fareBasisCode");
								fare.fareType = parser.getAttributeValue(null, "fareType");
								fare.passType = parser.getAttributeValue(null, "passType");
								fare.pmPrice = parser.getAttributeValue(null, "pmPrice");
								fare.salePrice = parser.getAttributeValue(null, "salePrice");
								fare.totalPrice = parser.getAttributeValue(null, "totalPrice");
								
								// Besides the top-level ADT or CHD price fields, every fare is
								// also kept in selectedInterFltFareBeans. Any passType other than
								// 0 is handled as a child fare.
								if(fare.passType.equals("0")){//成人
									apcResponseBody.salePriceADT = fare.salePrice;
									apcResponseBody.pmPriceADT = fare.pmPrice;
									apcResponseBody.totalPriceADT = fare.totalPrice;
									isChild = false;
								}else{				//1  儿童
									apcResponseBody.salePriceCHD = fare.salePrice;
									apcResponseBody.pmPriceCHD = fare.pmPrice;
									apcResponseBody.totalPriceCHD = fare.totalPrice;
									isChild = true;
								}
								apcResponseBody.selectedInterFltFareBeans.add(fare);
							}
							selectedInterFltFareBeans_flag ++;
						}else if(sTag.equalsIgnoreCase("ForwardSegment")){
							// The first ForwardSegment tag is taken as the container and yields no
							// segment. Only later ForwardSegment tags are read as flights.
							if(forwardSegment_flag == 0){
								SegmentInfo segmentInfo = new SegmentInfo();
							}else{
								SegmentInfo segmentInfo = new SegmentInfo();
								segmentInfo.airline = parser.getAttributeValue(null, "airline");
								segmentInfo.arriTerminal = parser.getAttributeValue(null, "arriTerminal");
								segmentInfo.arriveTime = parser.getAttributeValue(null, "arrivalDateTime");
								segmentInfo.cabin = parser.getAttributeValue(null, "cabin");
								segmentInfo.cabinNum = parser.getAttributeValue(null, "cabinNum");
								segmentInfo.departure = parser.getAttributeValue(null, "org");
								// The flight number is stored in actionCode. AddB2cOrderRequestXml
								// later sends actionCode back as flightNum.
								segmentInfo.actionCode = parser.getAttributeValue(null, "fltNo");
								segmentInfo.arrival = parser.getAttributeValue(null, "dst");
								segmentInfo.takeoffTime = parser.getAttributeValue(null, "takeoffDateTime");
								segmentInfo.terminal = parser.getAttributeValue(null, "terminal");
								// Forward segments are tagged 0 and return segments 1.
								// AddB2cOrderRequestXml sends this value back as flightType.
								segmentInfo.flightType = "0" ;
								// A segment element without an airline attribute is skipped, so it
								// cannot produce a partly empty entry.
								if(segmentInfo.airline != null){
									if(isChild){
										apcResponseBody.chd_segmentInfos.add(segmentInfo);
									}else{
										apcResponseBody.segmentInfos.add(segmentInfo);
									}
								}
							}
							forwardSegment_flag ++;
						}else if(sTag.equalsIgnoreCase("ReturnSegment")){
							// Mirrors the forward branch with its own counter, so the first
							// ReturnSegment tag is likewise treated as the container.
							if(returnSegment_flag == 0){
								SegmentInfo segmentInfo = new SegmentInfo();
							}else{
								SegmentInfo segmentInfo = new SegmentInfo();
								segmentInfo.airline = parser.getAttributeValue(null, "airline");
								segmentInfo.arriTerminal = parser.getAttributeValue(null, "arriTerminal");
								segmentInfo.arriveTime = parser.getAttributeValue(null, "arrivalDateTime");
								segmentInfo.cabin = parser.getAttributeValue(null, "cabin");
								segmentInfo.cabinNum = parser.getAttributeValue(null, "cabinNum");
								segmentInfo.departure = parser.getAttributeValue(null, "org");
								segmentInfo.actionCode = parser.getAttributeValue(null, "fltNo");
								segmentInfo.arrival = parser.getAttributeValue(null, "dst");
								segmentInfo.takeoffTime = parser.getAttributeValue(null, "takeoffDateTime");
								segmentInfo.terminal = parser.getAttributeValue(null, "terminal");
								segmentInfo.flightType = "1";
								if(segmentInfo.airline != null){
									if(isChild){
										apcResponseBody.chd_segmentInfos.add(segmentInfo);
									}else{
										apcResponseBody.segmentInfos.add(segmentInfo);
									}
								}
							}
							returnSegment_flag ++;
						}else if(sTag.equalsIgnoreCase("RefundInfo")){
							// Only the desc attribute of RefundInfo is kept. If several RefundInfo
							// tags appear, the last one wins.
							apcResponseBody.refundInfo = parser.getAttributeValue(null,"desc");
						}
						
						break;

					case XmlPullParser.END_TAG:
						String eTag = parser.getName();
						
						break;
					}
					eventType = parser.next();
				}
				
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return apcResponseBody;
	}
	
	/**
	 * Wraps serviceType in a single AuthBean element. The value is not escaped, and null is
	 * written as the text null.
	 */
	public static String OrHpAuthXml(String serviceType) {
		StringBuilder sb = new StringBuilder();
		sb.append("<AuthRequest>");
		sb.append("<AuthBean serviceType=").append("\"").append(serviceType).append("\"").append("/>");
		sb.append("</AuthRequest>");
		return sb.toString();
	}
	
	/**
	 * Chooses the body by command, compared case-insensitively. SAVE and EDIT send the full
	 * traveler. SEARCH sends only the member id, and DELETE sends the member id and the traveler
	 * id. Any other command produces an empty PassengerRequestBody. For SEARCH, traveler is never
	 * read.
	 */
	public static String OrHpRequestXml(String commend, String MEmberID, AirTraveler traveler) {
		StringBuilder sb = new StringBuilder();
		sb.append("<PassengerRequestBody>");
		if(commend.equalsIgnoreCase("SAVE") || commend.equalsIgnoreCase("EDIT")) {
			sb.append("<PassengerBeans>");
			sb.append("<PassengerBeans ");
			// escapeXml turns a null field into the text null, so every attribute is always
			// present.
			sb.append("MCertEffectivedate=\"").append(escapeXml(traveler.effectiveDate)).append("\" ");
			sb.append("MCertExpiredate=\"").append(escapeXml(traveler.expireDate)).append("\" ");
			sb.append("MCertNo=\"").append(escapeXml(traveler.docID)).append("\" ");
			sb.append("MCertType=\"").append(escapeXml(traveler.docType)).append("\" ");
			sb.append("passengerType=\"").append(escapeXml(traveler.passengerTypeCode)).append("\" ");
			// The member id is written twice, once as the creator and once as the owner of the
			// record.
			sb.append("MCreateUser=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("MPassengerBirthday=\"").append(escapeXml(traveler.birthDate)).append("\" ");
			sb.append("MPassengerGender=\"").append(escapeXml(traveler.gender)).append("\" ");
			sb.append("MPassengerGivenname=\"").append(escapeXml(traveler.givenName)).append("\" ");
			sb.append("MPassengerNamePrefix=\"").append(escapeXml(traveler.namePrefix)).append("\" ");
			sb.append("MPassengerSurname=\"").append(escapeXml(traveler.surname)).append("\" ");
			sb.append("MPassengerNationality=\"").append(escapeXml(traveler.nationality)).append("\" ");
			sb.append("id=\"").append(escapeXml(traveler.id)).append("\"");
			sb.append("/>");
			sb.append("</PassengerBeans>");
		}else if(commend.equalsIgnoreCase("SEARCH")) {
			sb.append("<PassengerBeans>");
			sb.append("<PassengerBeans ");
			sb.append("MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("/>");
			sb.append("</PassengerBeans>");
		}else if(commend.equalsIgnoreCase("DELETE")) {
			sb.append("<PassengerBeans>");
			sb.append("<PassengerBeans ");
			sb.append("MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("id=\"").append(escapeXml(traveler.id)).append("\" ");
			sb.append("/>");
			sb.append("</PassengerBeans>");
		}
		sb.append("</PassengerRequestBody>");
		return sb.toString();
	}
	
	/**
	 * Returns an empty list for null or empty input, and never returns null. Each PassengerBeans
	 * tag that carries both a surname and a given name becomes one traveler. The container tag,
	 * which has neither, is skipped.
	 */
	public static ArrayList<AirTraveler> parseHPResponse(String xml) {
		ArrayList<AirTraveler> recommenders = new ArrayList<AirTraveler>();
		
		if (xml == null || xml.equals("")) {
			return recommenders;
		}
		
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if (sTag.equalsIgnoreCase("PassengerBeans")) {
						String surname = parser.getAttributeValue(null, "MPassengerSurname");
						String name = parser.getAttributeValue(null, "MPassengerGivenname");
						if (surname == null || name == null) {
							// This break leaves only the switch. The loop still advances to the
							// next event and keeps parsing.
							break;
						}
						
						AirTraveler info = new AirTraveler();
						info.surname = surname;
						info.givenName = name;
						info.id = parser.getAttributeValue(null, "id");
						info.namePrefix = parser.getAttributeValue(null, "MPassengerNamePrefix");
						info.gender = parser.getAttributeValue(null, "MPassengerGender");
						info.birthDate = parser.getAttributeValue(null, "MPassengerBirthday");
						info.docType = parser.getAttributeValue(null, "MCertType");
						// A missing document type, an empty one, or the literal text null or
						// (null) all become 0.
						if (info.docType == null || info.docType.equals("") || info.docType.equals("null") || info.docType.equals("(null)")) {
							info.docType = "0";
						}
						info.docID = parser.getAttributeValue(null, "MCertNo");
						info.effectiveDate = parser.getAttributeValue(null, "MCertEffectivedate");
						info.expireDate = parser.getAttributeValue(null, "MCertExpiredate");
						info.passengerTypeCode = parser.getAttributeValue(null, "passengerType");
						info.nationality = parser.getAttributeValue(null, "MPassengerNationality");
						
						// Any type other than ADT or CHD, including a missing one, becomes ADT. A
						// lower-case value such as chd passes the check and keeps its original
						// case.
						if (info.passengerTypeCode == null || (!info.passengerTypeCode.equalsIgnoreCase("ADT") && 
								!info.passengerTypeCode.equalsIgnoreCase("CHD")) ) {
							info.passengerTypeCode = "ADT";
						}
						recommenders.add(info);
					}
					break;
				case XmlPullParser.END_TAG:
					String eTag = parser.getName();
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return recommenders;
	}
	
	/**
	 * Same command scheme as OrHpRequestXml, applied to contacts. For SAVE and EDIT the id
	 * attribute's closing quote is written after the optional email. A contact with an email
	 * therefore ends as id="X" MEmail="Y", and one without ends as id="X".
	 */
	public static String CommonContactRequestXml(String commend, String MEmberID, CommonContactInfo contact) {
		StringBuilder sb = new StringBuilder();
		sb.append("<CommonContactRequestBody>");
		if(commend.equalsIgnoreCase("SAVE") || commend.equalsIgnoreCase("EDIT")) {
			sb.append("<CommonContactBeans>");
			sb.append("<CommonContactBeans ");
			// The leading space gives two spaces after the tag name, which XML treats the same as
			// one.
			sb.append(" MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("MSurname").append("=").append("\"").append(escapeXml(contact.name)).append("\" ");
			sb.append("MMobile").append("=").append("\"").append(escapeXml(contact.phone)).append("\" ");
			sb.append("countryCode").append("=").append("\"").append(escapeXml(contact.areaCode)).append("\" ");
			sb.append("id").append("=").append("\"").append(escapeXml(contact.id));
			// Email is sent only when it is non-null and non-empty, so an empty address never
			// overwrites a stored one.
			if(contact.email != null && !contact.email.equals("")) {
				sb.append("\" ").append("MEmail").append("=").append("\"").append(escapeXml(contact.email));
			}
			sb.append("\" ");
			sb.append("/>");
			sb.append("</CommonContactBeans>");
		}else if(commend.equalsIgnoreCase("SEARCH")) {
			sb.append("<CommonContactBeans>");
			sb.append("<CommonContactBeans ");
			sb.append(" MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("/>");
			sb.append("</CommonContactBeans>");
		}else if(commend.equalsIgnoreCase("DELETE")) {
			sb.append("<CommonContactBeans>");
			sb.append("<CommonContactBeans ");
			sb.append(" MEmberID=\"").append(escapeXml(MEmberID)).append("\" ");
			sb.append("id=\"").append(escapeXml(contact.id)).append("\" ");
			sb.append("/>");
			sb.append("</CommonContactBeans>");
		}
		sb.append("</CommonContactRequestBody>");
		return sb.toString();
	}
	
	/**
	 * Returns an empty list for null or empty input. An entry is kept only when id, name, phone
	 * and area code are all present; email is optional and may stay null.
	 */
	public static ArrayList<CommonContactInfo> parseCommonContactInfoResponse(String xml) {
		ArrayList<CommonContactInfo> contacts = new ArrayList<CommonContactInfo>();
		if (xml == null || xml.equals("")) {
			return contacts;
		}
		
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if (sTag.equalsIgnoreCase("CommonContactBeans")) {
						String id = parser.getAttributeValue(null, "id");
						String email = parser.getAttributeValue(null, "MEmail");
						String name = parser.getAttributeValue(null, "MSurname");
						String phone = parser.getAttributeValue(null, "MMobile");
						String areaCode = parser.getAttributeValue(null, "countryCode");
						if (id == null || name == null || phone == null || areaCode == null) {
							break;
						}
						CommonContactInfo info = new CommonContactInfo();
						info.id = id;
						info.name = name;
						info.email = email;
						info.phone = phone;
						info.areaCode = areaCode;
						contacts.add(info);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return contacts;
	}
	
	/**
	 * Writes the same content under one of two root element names, chosen by the boolean flag.
	 * xmlTail closes whichever root was opened. Text fields pass through escapeXml, but segment
	 * and SSR codes are appended raw.
	 */
	public static String AddB2cOrderRequestXml(AddB2cOrderRequest orderRequest, boolean isNewAlipay){
		StringBuilder sb = new StringBuilder();
		
		String xmlHead = "";
		String xmlTail = "";
		if ( isNewAlipay ) {
			xmlHead = "<AirAddOrderRequest ";
			xmlTail = "</AirAddOrderRequest>";
		} else {
			xmlHead = "<AirAddAmadeusOrderRequest ";
			xmlTail = "</AirAddAmadeusOrderRequest>";
		}

		sb.append(xmlHead);
		sb.append("memberEmail").append("=").append("\"").append(escapeXml(orderRequest.memberEmail)).append("\" ");
		sb.append("uniqueCode").append("=").append("\"").append(escapeXml(orderRequest.uniqueCode)).append("\" ");
		sb.append("tripType").append("=").append("\"").append(escapeXml(orderRequest.tripType)).append("\" ");
		sb.append("language").append("=").append("\"").append(escapeXml(orderRequest.language)).append("\" ");
		// ticketChannel is sent on the root and again on OrderInfo, and fromSystem on the root and
		// again on AuthHead.
		sb.append("ticketChannel").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.ticketChannel)).append("\" ");
		sb.append("fromSystem").append("=").append("\"").append(escapeXml(orderRequest.authHead.fromSystem)).append("\"");
		sb.append(">");
			
			sb.append("<AuthHead ");
			sb.append("device").append("=").append("\"").append(escapeXml(orderRequest.authHead.device)).append("\" ");
			sb.append("fromSystem").append("=").append("\"").append(escapeXml(orderRequest.authHead.fromSystem)).append("\" ");
			sb.append("token").append("=").append("\"").append(escapeXml(orderRequest.authHead.token)).append("\"");
			sb.append("/>");
		
			sb.append("<OrderInfo ");
			sb.append("contactName").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.contactName)).append("\" ");
			sb.append("contactEmail").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.contactEmail)).append("\" ");
			sb.append("contactMobile").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.contactMobile)).append("\" ");
			sb.append("contactPhone").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.contactPhone)).append("\" ");
			sb.append("countryCode").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.countryCode)).append("\" ");
			sb.append("currencyCode").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.currencyCode)).append("\" ");
			sb.append("ticketChannel").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.ticketChannel)).append("\" ");
			sb.append("promotion").append("=").append("\"").append(escapeXml(orderRequest.orderInfo.promotion)).append("\"");
			sb.append("/>");
			
			sb.append("<PassengerList>");
			String passengerType = null;
			// ADT is sent as passenger type 0 and CHD as 1.
			for (AirTraveler traveler : orderRequest.passengerList) {
				if(traveler.passengerTypeCode != null){
					if(traveler.passengerTypeCode.equals("ADT")){
						passengerType = "0";
					}else if(traveler.passengerTypeCode.equals("CHD")){
						passengerType = "1";
					}
				}
				sb.append("<PassengerList ");
				sb.append("birthday").append("=").append("\"").append(escapeXml(traveler.birthDate)).append("\" ");
				sb.append("expirationDate").append("=").append("\"").append(escapeXml(traveler.expireDate)).append("\" ");
				sb.append("firstName").append("=").append("\"").append(escapeXml(traveler.givenName)).append("\" ");
				// Only the first letter of the gender is sent, in upper case, so female becomes F.
				// An empty gender throws StringIndexOutOfBoundsException, and a null gender throws
				// NullPointerException.
				sb.append("gender").append("=").append("\"").append(escapeXml(traveler.gender.substring(0,1).toUpperCase())).append("\" ");
				sb.append("idNo").append("=").append("\"").append(escapeXml(traveler.docID)).append("\" ");
				// The document type is always sent as FOID, whatever value docType holds.
				sb.append("idType").append("=").append("\"").append("FOID").append("\" ");
				sb.append("lastName").append("=").append("\"").append(escapeXml(traveler.surname)).append("\" ");
				sb.append("passengerType").append("=").append("\"").append(escapeXml(passengerType)).append("\" ");
				sb.append("effectiveDate").append("=").append("\"").append(escapeXml(traveler.effectiveDate)).append("\" ");
				sb.append("docIssueLocation").append("=").append("\"").append(escapeXml(traveler.docIssueLocation)).append("\"");
				sb.append("/>");
			}
			sb.append("</PassengerList>");
			
			sb.append("<FlightInfos>");
			// A null segment list still produces an empty FlightInfos element.
			if(orderRequest.segmentInfos != null){
				for(SegmentInfo segmentInfo:orderRequest.segmentInfos){
					
					sb.append("<FlightInfos ");
					sb.append("airlineCode").append("=").append("\"").append(segmentInfo.airline).append("\" ");
					sb.append("departureCity").append("=").append("\"").append(segmentInfo.departure).append("\" ");
					sb.append("arrivalCity").append("=").append("\"").append(segmentInfo.arrival).append("\" ");
					// The same departure and arrival codes are sent both as city and as airport.
					sb.append("departureAirport").append("=").append("\"").append(segmentInfo.departure).append("\" ");
					sb.append("arrivalAirport").append("=").append("\"").append(segmentInfo.arrival).append("\" ");
					sb.append("flightNum").append("=").append("\"").append(segmentInfo.actionCode).append("\" ");
					// Date and time are the two halves of takeoffTime split at a space: D T gives
					// date D and time T. A value without a space throws
					// ArrayIndexOutOfBoundsException at index 1. arriveTime is handled the same
					// way.
					sb.append("departureDate").append("=").append("\"").append(segmentInfo.takeoffTime.split(" ")[0]).append("\" ");
					sb.append("departureTime").append("=").append("\"").append(segmentInfo.takeoffTime.split(" ")[1]).append("\" ");
					sb.append("arrivalDate").append("=").append("\"").append(segmentInfo.arriveTime.split(" ")[0]).append("\" ");
					sb.append("arrivalTime").append("=").append("\"").append(segmentInfo.arriveTime.split(" ")[1]).append("\" ");
					sb.append("terminal").append("=").append("\"").append(segmentInfo.terminal).append("\" ");
					sb.append("arriTerminal").append("=").append("\"").append(segmentInfo.arriTerminal).append("\" ");
					sb.append("cabinCode").append("=").append("\"").append(segmentInfo.cabin).append("\" ");
					sb.append("flightType").append("=").append("\"").append(segmentInfo.flightType).append("\"");
					sb.append("/>");
				}
			}
			sb.append("</FlightInfos>");

			// The SsrInfoList element is left out entirely when the list is null. Entries with an
			// empty type are skipped, and a null type throws NullPointerException.
			if (orderRequest.ssrInfos != null) {
				sb.append("<SsrInfoList>");
				for (SsrInfo ssrInfo : orderRequest.ssrInfos) {
					if (!ssrInfo.type.equals("")) {
						sb.append("<SsrInfoList ");
						sb.append("arrivalStation").append("=").append("\"").append(ssrInfo.arrivalStation)
								.append("\" ");
						sb.append("departureStation").append("=").append("\"").append(ssrInfo.departureStation)
								.append("\" ");
						sb.append("detail").append("=").append("\"").append(escapeXml(ssrInfo.detail)).append("\" ");
						sb.append("paxIndex").append("=").append("\"").append(ssrInfo.paxIndex).append("\" ");
						sb.append("segmentIndex").append("=").append("\"").append(ssrInfo.segmentIndex).append("\" ");
						sb.append("type").append("=").append("\"").append(ssrInfo.type).append("\"");
						sb.append("/>");
					}
				}
				sb.append("</SsrInfoList>");
			}
			sb.append(xmlTail);
		return sb.toString();
	}
	
	/**
	 * Returns null for a null xml. Unlike most parsers here, tag names are compared
	 * case-sensitively. Passenger and segment lists hang off orderInfo, so OrderInfo must come
	 * before PassengerInfos and SegmentInfos.
	 */
	public static AddB2cOrderResponse parseAddB2cOrderResponse(String xml) {
		AddB2cOrderResponse addOrderResponse = null;
		if(xml != null) {
			addOrderResponse = new AddB2cOrderResponse();
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String sTag = parser.getName();
						if(sTag.equals("AirAddOrderResponse")){
							addOrderResponse.code = parser.getAttributeValue(null, "code");
							addOrderResponse.message = parser.getAttributeValue(null, "message");
						} else if (sTag.equals("OrderInfo")) {
							addOrderResponse.orderInfo = new OrderInfo();
							addOrderResponse.orderInfo.currencyCode = parser.getAttributeValue(null, "currencyCode");
							addOrderResponse.orderInfo.orderNum = parser.getAttributeValue(null, "orderNum");
							addOrderResponse.orderInfo.orderStatus = parser.getAttributeValue(null, "orderStatus");
							addOrderResponse.orderInfo.issueTimelimit = parser.getAttributeValue(null, "issueTimelimit");
							addOrderResponse.orderInfo.ilimitDesc = parser.getAttributeValue(null, "ilimitDesc");
							addOrderResponse.orderInfo.orderTime = parser.getAttributeValue(null, "orderTime");
							addOrderResponse.orderInfo.totalPrice = parser.getAttributeValue(null, "totalPrice");
							addOrderResponse.orderInfo.totalTaxADT = parser.getAttributeValue(null, "totalTaxADT");
							addOrderResponse.orderInfo.totalTaxCHD = parser.getAttributeValue(null, "totalTaxCHD");
							addOrderResponse.orderInfo.totalPromotion = parser.getAttributeValue(null, "totalPromotion");
						} else if (sTag.equals("PassengerInfos")) {
							// The passenger list is created at its container and filled at each
							// PassengerInfo start tag.
							addOrderResponse.orderInfo.airTravelers = new ArrayList<AirTraveler>();
						} else if (sTag.equals("PassengerInfo")) {
							AirTraveler airTraveler = new AirTraveler();
							airTraveler.birthDate = parser.getAttributeValue(null, "birthday");
							airTraveler.docID = parser.getAttributeValue(null, "idNo");
							airTraveler.docType = parser.getAttributeValue(null, "idType");
							airTraveler.passengerIndex = parser.getAttributeValue(null, "passengerIndex");
							airTraveler.passengerName = parser.getAttributeValue(null, "passengerName");
							airTraveler.passengerTypeCode = parser.getAttributeValue(null, "passengerType");
							addOrderResponse.orderInfo.airTravelers.add(airTraveler);
						} else if (sTag.equals("SegmentInfos")) {
							// The segment list is created at its container. SegmentInfo elements
							// are read from their attributes only.
							addOrderResponse.orderInfo.segmentInfos = new ArrayList<SegmentInfo>();
						} else if (sTag.equals("SegmentInfo")) {
							SegmentInfo segmentInfo = new SegmentInfo();
							segmentInfo.actionCode = parser.getAttributeValue(null, "actionCode");
							segmentInfo.airline = parser.getAttributeValue(null, "airline");
							segmentInfo.arrival = parser.getAttributeValue(null, "arrival");
							segmentInfo.arriveTime = parser.getAttributeValue(null, "arriveTime");
							segmentInfo.cabin = parser.getAttributeValue(null, "cabin");
							segmentInfo.departure = parser.getAttributeValue(null, "departure");
							segmentInfo.segType = parser.getAttributeValue(null, "segType");
							segmentInfo.takeoffTime = parser.getAttributeValue(null, "takeoffTime");
							addOrderResponse.orderInfo.segmentInfos.add(segmentInfo);
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return addOrderResponse;
	}
	
	/**
	 * Writes one self-closing FlightQueryRequest element from the query getters, without escaping.
	 */
	public static String FqRequestXml(FlightQueryRequest fr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<FlightQueryRequest ");
		sb.append("arriveCity").append("=").append("\"").append(fr.getArriveCity()).append("\" ");
		sb.append("departureCity").append("=").append("\"").append(fr.getDepartureCity()).append("\" ");
		sb.append("departureDate").append("=").append("\"").append(fr.getDepartureDate()).append("\" ");
		sb.append("isPolicy").append("=").append("\"").append(fr.getIsPolicy()).append("\" ");
		sb.append("isShare").append("=").append("\"").append(fr.getIsShare()).append("\" ");
		sb.append("version").append("=").append("\"").append(fr.getVersion()).append("\"");
		sb.append("/>");
		return sb.toString();
	}
	
	/**
	 * Writes one self-closing GetPolicyRequest element in the same way as FqRequestXml.
	 */
	public static String PQRequestXml(PolicyQueryRequest fr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<GetPolicyRequest ");
		sb.append("arriveCity").append("=").append("\"").append(fr.getArriveCity()).append("\" ");
		sb.append("departureCity").append("=").append("\"").append(fr.getDepartureCity()).append("\" ");
		sb.append("departureDate").append("=").append("\"").append(fr.getDepartureDate()).append("\" ");
		sb.append("flightNo").append("=").append("\"").append(fr.getFlightNo()).append("\" ");
		sb.append("returnDate").append("=").append("\"").append(fr.getReturnDate()).append("\" ");
		sb.append("routeType").append("=").append("\"").append(fr.getRouteType()).append("\" ");
		sb.append("seatClass").append("=").append("\"").append(fr.getSeatClass()).append("\"");
		sb.append("/>");
		return sb.toString();
	}

	/**
	 * Parses a domestic flight list. A flight is added only when its ListCabins element ends with
	 * at least one cabin, so flights without cabins are dropped. A null xml throws
	 * NullPointerException before the try.
	 */
	public static FlightQueryResponse parseFqResponse(String xml) {
		FlightQueryResponse fr = new FlightQueryResponse();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			FlightInfo flightInfo = null;
			List<CabinInfo> list = null;	
			// Despite its name, this counts FlightInfos tags. The first one is the container that
			// creates fr.flightInfos; every later one is a flight.
			int listCabins = 0;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if(sTag.equalsIgnoreCase("FlightQueryResponse")) {
						fr.setCode(parser.getAttributeValue(null, "code"));
						fr.setMessage(parser.getAttributeValue(null, "message"));
					}else if (sTag.equalsIgnoreCase("FlightInfos")) {
						if(listCabins == 0){
							fr.flightInfos = new ArrayList<FlightInfo>();
							listCabins++;
						}else{
							flightInfo = new FlightInfo();
							flightInfo.setOrgcity(parser.getAttributeValue(null, "orgcity"));
							flightInfo.setDestcity(parser.getAttributeValue(null, "destcity"));
							flightInfo.setOrgdate(parser.getAttributeValue(null, "orgdate"));
							// Times are trimmed. A missing orgtime or desttime attribute throws
							// NullPointerException here, which is not caught.
							flightInfo.setOrgtime(parser.getAttributeValue(null, "orgtime").trim());
							flightInfo.setDesttime(parser.getAttributeValue(null, "desttime").trim());
							flightInfo.setFlightNo(parser.getAttributeValue(null, "flightNo"));
							flightInfo.setPlantype(parser.getAttributeValue(null, "plantype"));
							flightInfo.setFueltax(parser.getAttributeValue(null, "fueltax"));
							flightInfo.setChildFueltax(parser.getAttributeValue(null, "childFueltax"));
							flightInfo.setAirporttax(parser.getAttributeValue(null, "airporttax"));
							flightInfo.setIsShare(parser.getAttributeValue(null, "isShare"));
							flightInfo.setIsstop(parser.getAttributeValue(null, "isstop"));
							flightInfo.setYprice(parser.getAttributeValue(null, "yprice"));
							flightInfo.setChildYprice(parser.getAttributeValue(null, "childYprice"));
							flightInfo.setAllCabinStr(parser.getAttributeValue(null, "allCabinStr"));
							// Terminals pass through noNull, so they are never null on a
							// FlightInfo.
							String depTerm = noNull(parser.getAttributeValue(null, "depTerm"));
							String arrTerm = noNull(parser.getAttributeValue(null, "arrTerm"));
							flightInfo.setDepTerm(depTerm);
							flightInfo.setArrTerm(arrTerm);
						}
					} else if (sTag.equalsIgnoreCase("ListCabins")) {
						// A fresh list for each ListCabins element keeps one flight's cabins from
						// carrying over into the next flight.
						list = new ArrayList<CabinInfo>();
					}else if (sTag.equalsIgnoreCase("CabinInfo")) {
						CabinInfo cabinInfo = new CabinInfo();
						cabinInfo.setCabinType(parser.getAttributeValue(null, "cabinType"));
						cabinInfo.setCabinText(parser.getAttributeValue(null, "cabinText"));
						cabinInfo.setSeatcode(parser.getAttributeValue(null, "seatcode"));
						cabinInfo.setStatus(parser.getAttributeValue(null, "status"));
						cabinInfo.setFprice(parser.getAttributeValue(null, "fprice"));
						cabinInfo.setChildprice(parser.getAttributeValue(null, "childprice"));
						cabinInfo.setIsspyseatcode(parser.getAttributeValue(null, "isspyseatcode"));
						cabinInfo.setIsactivation(parser.getAttributeValue(null, "isactivation"));
						cabinInfo.setPolicymargin(parser.getAttributeValue(null, "policymargin"));
						cabinInfo.setPid(parser.getAttributeValue(null, "pid"));
						cabinInfo.setFinalPrice(parser.getAttributeValue(null, "finalPrice"));
						cabinInfo.setPromotionPrice(parser.getAttributeValue(null, "promotionPrice"));
						cabinInfo.setDiscount(parser.getAttributeValue(null, "discount"));
						cabinInfo.setTicketPrice(parser.getAttributeValue(null, "ticketPrice"));
						cabinInfo.setThreePercentPrice(parser.getAttributeValue(null, "threePercentPrice"));
						cabinInfo.setProductCode(parser.getAttributeValue(null, "productCode"));
						cabinInfo.setBackPrice(parser.getAttributeValue(null, "backPrice"));
						cabinInfo.setBackPriceStr(parser.getAttributeValue(null, "backPriceStr"));
						// Cabins are added only to the list of the current ListCabins element.
						list.add(cabinInfo);
					}
					break;
				case XmlPullParser.END_TAG:
					String eTag = parser.getName();
					// The cabins are attached, and the flight is added, only if the list is
					// non-empty.
					if (eTag.equalsIgnoreCase("ListCabins") && list != null && !list.isEmpty()) {
						flightInfo.listCabins = list;
						fr.flightInfos.add(flightInfo);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fr;
	}

	/**
	 * Collects every CabinInfo element in the document into one flat list, wherever it sits.
	 * Malformed XML returns the cabins read so far, and a null xml throws NullPointerException.
	 */
	public static List<CabinInfo> parsePQResponse(String xml) {
		List<CabinInfo> list = new ArrayList<CabinInfo>();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if (sTag.equalsIgnoreCase("CabinInfo")) {
						CabinInfo cabinInfo = new CabinInfo();
						cabinInfo.setCabinType(parser.getAttributeValue(null, "cabinType"));
						cabinInfo.setCabinText(parser.getAttributeValue(null, "cabinText"));
						cabinInfo.setSeatcode(parser.getAttributeValue(null, "seatcode"));
						cabinInfo.setStatus(parser.getAttributeValue(null, "status"));
						cabinInfo.setFprice(parser.getAttributeValue(null, "fprice"));
						cabinInfo.setChildprice(parser.getAttributeValue(null, "childprice"));
						cabinInfo.setIsspyseatcode(parser.getAttributeValue(null, "isspyseatcode"));
						cabinInfo.setIsactivation(parser.getAttributeValue(null, "isactivation"));
						cabinInfo.setPolicymargin(parser.getAttributeValue(null, "policymargin"));
						cabinInfo.setPid(parser.getAttributeValue(null, "pid"));
						cabinInfo.setFinalPrice(parser.getAttributeValue(null, "finalPrice"));
						cabinInfo.setPromotionPrice(parser.getAttributeValue(null, "promotionPrice"));
						cabinInfo.setDiscount(parser.getAttributeValue(null, "discount"));
						cabinInfo.setTicketPrice(parser.getAttributeValue(null, "ticketPrice"));
						cabinInfo.setThreePercentPrice(parser.getAttributeValue(null, "threePercentPrice"));
						cabinInfo.setProductCode(parser.getAttributeValue(null, "productCode"));
						cabinInfo.setBackPrice(parser.getAttributeValue(null, "backPrice"));
						cabinInfo.setBackPriceStr(parser.getAttributeValue(null, "backPriceStr"));
						list.add(cabinInfo);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Same command scheme as OrHpRequestXml, but the commands here are compared case-sensitively,
	 * and the command itself is written without escaping. Birthday, gender and nationality are
	 * left out when they are null.
	 */
	public static String HpRequestXml(PassengerRequestBody hr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<PassengerRequestBody ");
		sb.append("commend").append("=").append("\"").append(hr.comemend).append("\"");
		sb.append(">");
			sb.append("<PassengerBeans>");
			if(hr.comemend.equals("SAVE")){//保存
				sb.append("<PassengerBeans ");
				sb.append("MCertNo").append("=").append("\"").append(escapeXml(hr.passengerBean.certNo)).append("\" ");
				sb.append("MCertType").append("=").append("\"").append(escapeXml(hr.passengerBean.certType)).append("\" ");
				sb.append("MEmberID").append("=").append("\"").append(escapeXml(hr.passengerBean.MEmberID)).append("\" ");
				if (hr.passengerBean.dateOfBirth != null) {
					sb.append("MPassengerBirthday").append("=").append("\"").append(escapeXml(hr.passengerBean.dateOfBirth)).append("\" ");
				}
				if (hr.passengerBean.gender != null) {
					sb.append("MPassengerGender").append("=").append("\"").append(escapeXml(hr.passengerBean.gender)).append("\" ");
				}
				if (hr.passengerBean.nationality != null) {
					sb.append("MPassengerNationality").append("=").append("\"").append(escapeXml(hr.passengerBean.nationality)).append("\" ");
				}
				sb.append("passengerName").append("=").append("\"").append(escapeXml(hr.passengerBean.passengerName)).append("\" ");
				sb.append("passengerType").append("=").append("\"").append(escapeXml(hr.passengerBean.passagerType)).append("\"");
				sb.append("/>");
			}else if(hr.comemend.equals("SEARCH")){//查詢
				sb.append("<PassengerBeans ");
				sb.append("MEmberID").append("=").append("\"").append(escapeXml(hr.passengerBean.MEmberID)).append("\"");
				sb.append("/>");
			}else if(hr.comemend.equals("EDIT")){//修改
				sb.append("<PassengerBeans ");
				// EDIT differs from SAVE only by also sending the record id.
				sb.append("id").append("=").append("\"").append(escapeXml(hr.passengerBean.id)).append("\" ");
				sb.append("MCertNo").append("=").append("\"").append(escapeXml(hr.passengerBean.certNo)).append("\" ");
				sb.append("MCertType").append("=").append("\"").append(escapeXml(hr.passengerBean.certType)).append("\" ");
				sb.append("MEmberID").append("=").append("\"").append(escapeXml(hr.passengerBean.MEmberID)).append("\" ");
				if (hr.passengerBean.dateOfBirth != null) {
					sb.append("MPassengerBirthday").append("=").append("\"").append(escapeXml(hr.passengerBean.dateOfBirth)).append("\" ");
				}
				if (hr.passengerBean.gender != null) {
					sb.append("MPassengerGender").append("=").append("\"").append(escapeXml(hr.passengerBean.gender)).append("\" ");
				}
				if (hr.passengerBean.nationality != null) {
					sb.append("MPassengerNationality").append("=").append("\"").append(escapeXml(hr.passengerBean.nationality)).append("\" ");
				}
				sb.append("passengerName").append("=").append("\"").append(escapeXml(hr.passengerBean.passengerName)).append("\" ");
				sb.append("passengerType").append("=").append("\"").append(escapeXml(hr.passengerBean.passagerType)).append("\"");
				sb.append("/>");
			}else if(hr.comemend.equals("DELETE")){//删除
				sb.append("<PassengerBeans ");
				// DELETE sends nothing but the record id.
				sb.append("id").append("=").append("\"").append(escapeXml(hr.passengerBean.id)).append("\"");
				sb.append("/>");
			}else{
				// an unknown command leaves the text "null" between the PassengerBeans tags
				sb.append((String) null);
			}
			sb.append("</PassengerBeans>");
		sb.append("</PassengerRequestBody>");
		return sb.toString();
	}
	
	/**
	 * Returns null for a null xml. The first PassengerBeans tag is the container; every later one
	 * is a passenger. The document type is also turned into a display name through GlobalUtils
	 * using context.
	 */
	public static PassengerResponse parseHpResponse(Context context, String xml) {
		PassengerResponse hpi = null;
		if(xml != null) {
			hpi = new PassengerResponse();
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				int passengerBeans_flag = 0;
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String sTag = parser.getName();
						if(sTag.equalsIgnoreCase("PassengerResponse")){
							hpi.code = parser.getAttributeValue(null, "code");
						}else if(sTag.equalsIgnoreCase("PassengerBeans")){
							if(passengerBeans_flag == 0){
								hpi.passengerBeans = new ArrayList<PassengerInfo>();
							}else{
								PassengerInfo p = new PassengerInfo();
								p.id = parser.getAttributeValue(null, "id");
								p.certNo = parser.getAttributeValue(null, "MCertNo");
								p.certType = parser.getAttributeValue(null, "MCertType");
								// The type lookup reads the MCertType attribute a second time
								// rather than reusing p.certType. Both calls return the same
								// value.
								p.certName = GlobalUtils.certNoToCertName(context, parser.getAttributeValue(null, "MCertType"));
								p.MEmberID = parser.getAttributeValue(null, "MEmberID");
								p.dateOfBirth = parser.getAttributeValue(null, "MPassengerBirthday");
								p.passengerName = parser.getAttributeValue(null, "passengerName");
								p.passagerType = parser.getAttributeValue(null, "passengerType");
								p.nationality = parser.getAttributeValue(null, "MPassengerNationality");
								p.gender = parser.getAttributeValue(null, "MPassengerGender");
								// Every parsed passenger starts with isInsure set to 2.
								p.isInsure = "2";
								hpi.passengerBeans.add(p);
							}
							passengerBeans_flag ++;
						}
						break;

					case XmlPullParser.END_TAG:
						String eTag = parser.getName();
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return hpi;
	}
	
	/**
	 * Builds an order request. Order and segment values are appended raw, while passenger,
	 * contact, delivery and insured-passenger text passes through escapeXml. The four coupon
	 * attributes and promotionPrice are left out when they are null.
	 */
	public static String AoRequestXml(AddOrderRequest orderRequest, boolean need_deliver, boolean need_isnurse){
		StringBuilder sb = new StringBuilder();
		sb.append("<AddOrderRequest>");
			
			sb.append("<OrderInfo ");
			sb.append("flightType").append("=").append("\"").append(orderRequest.orderInfo.flightType).append("\" ");
			sb.append("fprice").append("=").append("\"").append(orderRequest.orderInfo.fprice).append("\" ");
			sb.append("memberId").append("=").append("\"").append(orderRequest.orderInfo.memberId).append("\" ");
			sb.append("promotion").append("=").append("\"").append(orderRequest.orderInfo.promotion).append("\" ");
			if(orderRequest.orderInfo.couponCode != null){
				sb.append("couponCode").append("=").append("\"").append(orderRequest.orderInfo.couponCode).append("\" ");
				}
			if(orderRequest.orderInfo.couponAmount != null){
				sb.append("couponAmount").append("=").append("\"").append(orderRequest.orderInfo.couponAmount).append("\" ");
				}
			if(orderRequest.orderInfo.cashPrice != null){
				sb.append("cashPrice").append("=").append("\"").append(orderRequest.orderInfo.cashPrice).append("\" ");
				}
			if(orderRequest.orderInfo.couponType != null){
				sb.append("couponType").append("=").append("\"").append(orderRequest.orderInfo.couponType).append("\" ");
				}
			sb.append("isSubtracting").append("=").append("\"").append(orderRequest.orderInfo.isSubtracting).append("\" ");
			sb.append("ticketChannel").append("=").append("\"").append(orderRequest.orderInfo.ticketChannel).append("\" ");
			sb.append("language").append("=").append("\"").append(orderRequest.orderInfo.language).append("\"");
			sb.append("/>");
			
			sb.append("<FlightSegmentInfos>");
			// Segments are written in list order. A null list makes the for-each throw
			// NullPointerException.
			for (FlightSegmentInfo info : orderRequest.flightSegmentInfos) {
				sb.append("<FlightSegmentInfos ");
				sb.append("aircraftType").append("=").append("\"").append(info.aircraftType).append("\" ");
				sb.append("arrival").append("=").append("\"").append(info.arrival).append("\" ");
				sb.append("arrivalDate").append("=").append("\"").append(info.arrivalDate).append("\" ");
				sb.append("arrivalTime").append("=").append("\"").append(info.arrivalTime).append("\" ");
				sb.append("classCode").append("=").append("\"").append(info.classCode).append("\" ");
				sb.append("departureDate").append("=").append("\"").append(info.departureDate).append("\" ");
				sb.append("departureTime").append("=").append("\"").append(info.departureTime).append("\" ");
				sb.append("disparture").append("=").append("\"").append(info.disparture).append("\" ");
				sb.append("flightNo").append("=").append("\"").append(info.flightNo).append("\" ");
				
				sb.append("adultfprice").append("=").append("\"").append(info.adultfprice).append("\" ");
				sb.append("childprice").append("=").append("\"").append(info.childprice).append("\" ");
				sb.append("cabinText").append("=").append("\"").append(info.cabinText).append("\" ");
				sb.append("discount").append("=").append("\"").append(info.discount).append("\" ");
					if(info.promotionPrice != null){
						sb.append("promotionPrice").append("=").append("\"").append(info.promotionPrice).append("\" ");
						}
				sb.append("pid").append("=").append("\"").append(info.pid).append("\" ");
				sb.append("plantype").append("=").append("\"").append(info.plantype).append("\" ");
				sb.append("backPrice").append("=").append("\"").append(info.backPrice).append("\" ");
				sb.append("productCode").append("=").append("\"").append(info.productCode).append("\" ");
				sb.append("depTerm").append("=").append("\"").append(info.depTerm).append("\" ");
				sb.append("arrTerm").append("=").append("\"").append(info.arrTerm).append("\"");
				sb.append("/>");
			}
			
			sb.append("</FlightSegmentInfos>");
			
			sb.append("<PassengerInfos>");
			for (PassengerInfo info : orderRequest.passengerInfos) {
				sb.append("<PassengerInfos ");
				sb.append("certNo").append("=").append("\"").append(escapeXml(info.certNo)).append("\" ");
				sb.append("certType").append("=").append("\"").append(escapeXml(info.certType)).append("\" ");
				sb.append("dateOfBirth").append("=").append("\"").append(escapeXml(info.dateOfBirth)).append("\" ");
				sb.append("passagerType").append("=").append("\"").append(escapeXml(info.passagerType)).append("\" ");
				sb.append("passengerName").append("=").append("\"").append(escapeXml(info.passengerName));
				// Gender uses the same quote handling as contact email: the closing quote of
				// passengerName is written after the optional gender, so both forms end as a
				// properly quoted attribute.
				if(info.gender != null && !info.gender.equals("")){
					sb.append("\" ").append("gender").append("=").append("\"").append(escapeXml(info.gender));
				}
				sb.append("\"");
				sb.append("/>");
			}
			sb.append("</PassengerInfos>");
				
				sb.append("<FlightContactInfos>");
				for (CommonContactInfo c : orderRequest.flightContactInfos) {
					sb.append("<FlightContactInfos ");
					sb.append("contactUsername").append("=").append("\"").append(escapeXml(c.name)).append("\" ");
					// Email is left out when it is empty or null.
					if(c.email != null && !c.email.equals(""))
						sb.append("email").append("=").append("\"").append(escapeXml(c.email)).append("\" ");
					sb.append("countryCode").append("=").append("\"").append(escapeXml(c.areaCode)).append("\" ");
					sb.append("mobilePhone").append("=").append("\"").append(escapeXml(c.phone)).append("\"");
					sb.append("/>");
				}
				sb.append("</FlightContactInfos>");
				// When need_deliver is true, deliveryInfo must be non-null, because every one of
				// its fields is read.
				if(need_deliver){
					sb.append("<DeliveryInfo ");
					sb.append("deliveryAddress").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.deliveryAddress)).append("\" ");
					sb.append("deliveryObjects").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.deliveryObjects)).append("\" ");
					sb.append("deliveryType").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.deliveryType)).append("\" ");
					sb.append("mobilePhone").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.mobilePhone)).append("\" ");
					sb.append("receiver").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.receiver)).append("\" ");
					sb.append("zipCode").append("=").append("\"").append(escapeXml(orderRequest.deliveryInfo.zipCode)).append("\"");
					sb.append("/>");
				}

				// This builder collects the insurance section and then the red-packet section. The
				// red packets are added whether or not need_isnurse is set.
				StringBuilder insureBus = new StringBuilder();
				if (need_isnurse) {
					insureBus.append("");
					insureBus.append("<Insures>");
					for (InsureBean insureBean : orderRequest.insureBeans) {
						insureBus.append("<Insures ");
						insureBus.append("passengerName").append("=").append("\"").append(escapeXml(insureBean.passengerName)).append("\" ");
						insureBus.append("flightNo").append("=").append("\"").append(insureBean.flightNo).append("\" ");
						insureBus.append("insureType").append("=").append("\"").append(insureBean.insureType).append("\"");
						insureBus.append("/>");
					}
					insureBus.append("</Insures>");
				}
			
			
			// Red packets are sent only when the list is non-null and non-empty. Each value is
			// written raw.
			if (orderRequest.redPacketOrderListBeans != null && !orderRequest.redPacketOrderListBeans.isEmpty()) {// 红包
				insureBus.append("<RedPacketOrderListBeans>");
				for (RedPacketOrderListBean redPacketOrderListBean : orderRequest.redPacketOrderListBeans) {
					insureBus.append("<RedPacketOrderListBeans ");
					insureBus.append("invalidDate").append("=").append("\"").append(redPacketOrderListBean.invalidDate).append("\" ");
					insureBus.append("poolCode").append("=").append("\"").append(redPacketOrderListBean.poolCode).append("\" ");
					insureBus.append("quotAmount").append("=").append("\"").append(redPacketOrderListBean.quotAmount).append("\" ");
					insureBus.append("useType").append("=").append("\"").append(redPacketOrderListBean.useType).append("\"");
					insureBus.append("/>");
				}
				insureBus.append("</RedPacketOrderListBeans>");
			}
			sb.append(insureBus);
		sb.append("</AddOrderRequest>");
		return sb.toString();
	}
	
	/**
	 * Returns null for a null xml. Every root attribute passes through noNull, so none of these
	 * fields is ever null. The first FlightPnrs tag is the container, and each later one is one
	 * booking record.
	 */
	public static AddOrderResponse parseAoResponse(String xml) {
		AddOrderResponse resp = null;
		if(xml != null) {
			resp = new AddOrderResponse();
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				int flightPnrs_flag = 0;
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String sTag = parser.getName();
						if(sTag.equalsIgnoreCase("AddOrderResponse")){
							resp.code = noNull(parser.getAttributeValue(null, "code"));
							resp.orderNum = noNull(parser.getAttributeValue(null, "orderNum"));
							resp.message = noNull(parser.getAttributeValue(null, "message"));
							resp.totalAmount = noNull(parser.getAttributeValue(null, "totalAmount"));
							resp.totalTaxes = noNull(parser.getAttributeValue(null, "totalTaxes"));
							resp.totalDelivery = noNull(parser.getAttributeValue(null, "totalDelivery"));
							resp.totalTicketPriceAdu = noNull(parser.getAttributeValue(null, "totalTicketPriceAdu"));
							resp.totalTicketPriceChd = noNull(parser.getAttributeValue(null, "totalTicketPriceChd"));
							resp.payUrl = noNull(parser.getAttributeValue(null, "payUrl"));
							resp.discountAmount = noNull(parser.getAttributeValue(null, "discountAmount"));
							resp.originalAmount = noNull(parser.getAttributeValue(null, "originalAmount"));
						}else if(sTag.equalsIgnoreCase("FlightPnrs")){
							if(flightPnrs_flag == 0){
								resp.flightPnrs = new ArrayList<FlightPnr>();
							}else{
								// pnr and apiOrderNum also pass through noNull, so missing
								// attributes become empty strings.
								FlightPnr f = new FlightPnr();
								f.pnr = noNull(parser.getAttributeValue(null, "pnr"));
								f.apiOrderNum = noNull(parser.getAttributeValue(null, "apiOrderNum"));
								resp.flightPnrs.add(f);
							}
							flightPnrs_flag ++;
						}
						break;

					case XmlPullParser.END_TAG:
						String eTag = parser.getName();
						
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return resp;
	}
	
	/**
	 * Writes one self-closing element with the root tag name exactly as the server side spells it.
	 * productCode is left out when it is null or empty.
	 */
	public static String StrRequestXml(TicketRuleRequest sr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<TrcketRuleRequest ");
		sb.append("airlineCode").append("=").append("\"").append(sr.airlineCode).append("\" ");
		sb.append("disparture").append("=").append("\"").append(sr.disparture).append("\" ");
		sb.append("arrival").append("=").append("\"").append(sr.arrival).append("\" ");
			if(sr.productCode != null && !sr.productCode.equals("")){
				sb.append("productCode").append("=").append("\"").append(sr.productCode).append("\" ");
			}
		sb.append("cabinNo").append("=").append("\"").append(sr.cabinNo).append("\" ");
		sb.append("dispartureDate").append("=").append("\"").append(sr.dispartureDate).append("\"");
		sb.append("/>");
		return sb.toString();
	}

	/**
	 * The list exists before the empty-input check, so callers always get a non-null
	 * ticketRuleBeans, even for null input.
	 */
	public static TicketRuleResponse parseTrResponseList(String xml) {
		TicketRuleResponse resp = new TicketRuleResponse();
		resp.ticketRuleBeans = new ArrayList<TicketRuleBean>();
		if (xml == null || xml.equals("")) {
			return resp;
		}
		
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			TicketRuleBean ticketRuleBean = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if (sTag.equalsIgnoreCase("NewTrcketRuleResponse")) {
						resp.code = parser.getAttributeValue(null, "code");
						resp.message = parser.getAttributeValue(null, "message");
					} else if (sTag.equalsIgnoreCase("TrcketRuleList")) {
						
					} else if (sTag.equalsIgnoreCase("TrcketRuleBean")) {
						// A bean is created at its start tag and added only at its end tag. The
						// three attributes are stored as they are.
						ticketRuleBean = new TicketRuleBean();
						ticketRuleBean.isChange = parser.getAttributeValue(null, "isChange");
						ticketRuleBean.remark = parser.getAttributeValue(null, "remark");
						ticketRuleBean.cabinNo = parser.getAttributeValue(null, "cabinNo");
					}
					break;
				case XmlPullParser.END_TAG:
					String eTag = parser.getName();
					// The null check skips a TrcketRuleBean end tag that has no matching start, so
					// nothing null is added.
					if(eTag.equalsIgnoreCase("TrcketRuleBean") && ticketRuleBean != null) {
						resp.ticketRuleBeans.add(ticketRuleBean);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp;
	}
	
	/**
	 * Same command scheme as HpRequestXml, applied to delivery addresses. EDIT sends the SAVE
	 * attributes plus id and updateUser. SEARCH sends only memberId, and DELETE sends only id.
	 */
	public static String HdRequestXml(DeliveryRequest dr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<DeliveryRequest ");
		sb.append("commend").append("=").append("\"").append(dr.comemend).append("\"");
		sb.append(">");
			sb.append("<DeliveryBeans>");
			if(dr.comemend.equals("SAVE")){//增加
				sb.append("<DeliveryBeans ");
				sb.append("createUser").append("=").append("\"").append(escapeXml(dr.deliveryInfo.createUser)).append("\" ");
				sb.append("deliveryAddress").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryAddress)).append("\" ");
				sb.append("deliveryObjects").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryObjects)).append("\" ");
				sb.append("deliveryType").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryType)).append("\" ");
				sb.append("memberId").append("=").append("\"").append(escapeXml(dr.deliveryInfo.memberId)).append("\" ");
				sb.append("mobilePhone").append("=").append("\"").append(escapeXml(dr.deliveryInfo.mobilePhone)).append("\" ");
				sb.append("receiver").append("=").append("\"").append(escapeXml(dr.deliveryInfo.receiver)).append("\" ");
				sb.append("remark").append("=").append("\"").append(escapeXml(dr.deliveryInfo.remark)).append("\" ");
				sb.append("zipCode").append("=").append("\"").append(escapeXml(dr.deliveryInfo.zipCode)).append("\"");
				sb.append("/>");
			}else if(dr.comemend.equals("EDIT")){//修改
				sb.append("<DeliveryBeans ");
				sb.append("id").append("=").append("\"").append(escapeXml(dr.deliveryInfo.id)).append("\" ");
				sb.append("updateUser").append("=").append("\"").append(escapeXml(dr.deliveryInfo.updateUser)).append("\" ");
				sb.append("createUser").append("=").append("\"").append(escapeXml(dr.deliveryInfo.createUser)).append("\" ");
				sb.append("deliveryAddress").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryAddress)).append("\" ");
				sb.append("deliveryObjects").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryObjects)).append("\" ");
				sb.append("deliveryType").append("=").append("\"").append(escapeXml(dr.deliveryInfo.deliveryType)).append("\" ");
				sb.append("memberId").append("=").append("\"").append(escapeXml(dr.deliveryInfo.memberId)).append("\" ");
				sb.append("mobilePhone").append("=").append("\"").append(escapeXml(dr.deliveryInfo.mobilePhone)).append("\" ");
				sb.append("receiver").append("=").append("\"").append(escapeXml(dr.deliveryInfo.receiver)).append("\" ");
				sb.append("remark").append("=").append("\"").append(escapeXml(dr.deliveryInfo.remark)).append("\" ");
				sb.append("zipCode").append("=").append("\"").append(escapeXml(dr.deliveryInfo.zipCode)).append("\"");
				sb.append("/>");
			}else if(dr.comemend.equals("SEARCH")){//查询
				sb.append("<DeliveryBeans ");
				sb.append("memberId").append("=").append("\"").append(escapeXml(dr.deliveryInfo.memberId)).append("\"");
				sb.append("/>");
			}else if(dr.comemend.equals("DELETE")){//删除
				sb.append("<DeliveryBeans ");
				sb.append("id").append("=").append("\"").append(escapeXml(dr.deliveryInfo.id)).append("\"");
				sb.append("/>");
			}else{
				// an unknown command leaves the text "null" between the DeliveryBeans tags
				sb.append((String) null);
			}
			sb.append("</DeliveryBeans>");
		sb.append("</DeliveryRequest>");
		return sb.toString();
	}
	
	/**
	 * The first DeliveryBeans tag is the container; every later one is an address. A null xml
	 * throws NullPointerException before the try.
	 */
	public static DeliveryResponse parseHdResponse(String xml) {
		DeliveryResponse dr = new DeliveryResponse();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			int deliveryInfos_flag = 0;
			while(eventType != XmlPullParser.END_DOCUMENT){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if(sTag.equalsIgnoreCase("DeliveryResponse")){
						dr.code = parser.getAttributeValue(null, "code");
						dr.message = parser.getAttributeValue(null, "message");
					}else if (sTag.equalsIgnoreCase("DeliveryBeans")) {
						if (deliveryInfos_flag == 0) {
							dr.deliveryInfos = new ArrayList<DeliveryInfo>();
							// The counter is advanced only here, so after the container every
							// DeliveryBeans tag goes to the else branch.
							deliveryInfos_flag++;
						} else {
							DeliveryInfo di = new DeliveryInfo();
							di.id = parser.getAttributeValue(null, "id");
							di.createDate = parser.getAttributeValue(null, "createDate");
							di.createUser = parser.getAttributeValue(null, "createUser");
							di.deliveryAddress = parser.getAttributeValue(null, "deliveryAddress");
							di.deliveryObjects = parser.getAttributeValue(null, "deliveryObjects");
							di.deliveryPostage = parser.getAttributeValue(null, "deliveryPostage");
							di.deliveryType = parser.getAttributeValue(null, "deliveryType");
							di.memberId = parser.getAttributeValue(null, "memberId");
							di.mobilePhone = parser.getAttributeValue(null, "mobilePhone");
							di.receiver = parser.getAttributeValue(null, "receiver");
							di.remark = parser.getAttributeValue(null, "remark");
							di.zipCode = parser.getAttributeValue(null, "zipCode");
							dr.deliveryInfos.add(di);
						}
					}
					break;

				case XmlPullParser.END_TAG:
					String eTag = parser.getName();

					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dr;
	}
	
	/**
	 * Wraps the order number in a single self-closing element, without escaping.
	 */
	public static String OAPRequest2Xml(String orderNum) {
		StringBuilder sb = new StringBuilder();
		sb.append("<OrderAndPayRequestBody ");
		sb.append("orderNum").append("=").append("\"").append(orderNum).append("\"");
		sb.append("/>");
		return sb.toString();
	}
	
	/**
	 * Every field passes through noNull, so none is null. If several OrderAndPayBean tags appear,
	 * the last one overwrites the fields. A null xml throws NullPointerException before the try.
	 */
	public static OrderAndPayResponse parseOAPResponse(String xml) {
		OrderAndPayResponse resp = new OrderAndPayResponse();
		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(is, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String sTag = parser.getName();
					if (sTag.equalsIgnoreCase("OrderAndPayResponse")) {
						resp.code = noNull(parser.getAttributeValue(null, "code"));
						resp.message = noNull(parser.getAttributeValue(null, "message"));
					} else if(sTag.equalsIgnoreCase("OrderAndPayBean")){
						resp.MOrderStatus = noNull(parser.getAttributeValue(null, "MOrderStatus"));
						resp.MOrderType = noNull(parser.getAttributeValue(null, "MOrderType"));
						resp.MPayAmount = noNull(parser.getAttributeValue(null, "MPayAmount"));
						resp.MTotalAirportTax = noNull(parser.getAttributeValue(null, "MTotalAirportTax"));
						resp.MTotalMoney = noNull(parser.getAttributeValue(null, "MTotalMoney"));
						resp.MTripNum = noNull(parser.getAttributeValue(null, "MTripNum"));
						resp.MPayStatus = noNull(parser.getAttributeValue(null, "MPayStatus"));
						resp.MCurrencyType = noNull(parser.getAttributeValue(null, "MCurrencyType"));
						resp.arrivalAirPort = noNull(parser.getAttributeValue(null, "arrivalAirPort"));
						resp.departureAriPort = noNull(parser.getAttributeValue(null, "departureAriPort"));
						resp.departureDate = noNull(parser.getAttributeValue(null, "departureDate"));
						resp.mTripType = noNull(parser.getAttributeValue(null, "mTripType"));
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resp;
	}
	
	
	/**
	 * Writes one self-closing PaymentRequest element from the payment fields, without escaping.
	 */
	public static String issueTkTApplyRequestXml(PaymentRequest pr) {
		StringBuilder sb = new StringBuilder();
		sb.append("<PaymentRequest ");
		sb.append("orderNum").append("=").append("\"").append(pr.orderNum).append("\" ");
		sb.append("ticketChannel").append("=").append("\"").append(pr.ticketChannel).append("\" ");
		sb.append("language").append("=").append("\"").append(pr.language).append("\" ");
		sb.append("memberId").append("=").append("\"").append(pr.memberId).append("\" ");
		sb.append("annualTktOrderNum").append("=").append("\"").append(pr.annualTktOrderNum).append("\"");
		sb.append("/>");
		return sb.toString();
	}
	
	/**
	 * Returns null for a null xml. Otherwise the traveler list always exists. A Passengers tag
	 * with attributes opens a traveler, and the bare container, which has none, is skipped.
	 */
	public static IssueTkTResponse parseIssueTkTResponse(String xml) {
		IssueTkTResponse issueTkTResponse = null;
		if(xml != null) {
			issueTkTResponse = new IssueTkTResponse();
			issueTkTResponse.airTravelers = new ArrayList<AirTraveler>();
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(is, "utf-8");
				int eventType = parser.getEventType();
				String tag = null;
				AirTraveler airTraveler = null;
				while(eventType != XmlPullParser.END_DOCUMENT){
					switch (eventType) {
					case XmlPullParser.START_TAG:
						tag = parser.getName();
						if(tag.equals("IssueTkTResponse")){
							issueTkTResponse.code = noNull(parser.getAttributeValue(null, "code"));
							issueTkTResponse.message = noNull(parser.getAttributeValue(null, "message"));
							issueTkTResponse.validFrom = noNull(parser.getAttributeValue(null, "validFrom"));
							issueTkTResponse.validTo = noNull(parser.getAttributeValue(null, "validTo"));
							issueTkTResponse.totalCount = noNull(parser.getAttributeValue(null, "totalCount"));
							issueTkTResponse.useCount = noNull(parser.getAttributeValue(null, "useCount"));
							issueTkTResponse.remainingNum = noNull(parser.getAttributeValue(null, "remainingNum"));
						}else if(tag.equals("OrderBean")){
							issueTkTResponse.etNum = noNull(parser.getAttributeValue(null, "etNum"));
							issueTkTResponse.contactName = noNull(parser.getAttributeValue(null, "contactName"));
							issueTkTResponse.countryCode = noNull(parser.getAttributeValue(null, "countryCode"));
							issueTkTResponse.contactMobile = noNull(parser.getAttributeValue(null, "contactMobile"));
							issueTkTResponse.currencyType = noNull(parser.getAttributeValue(null, "currencyType"));
							issueTkTResponse.departure = noNull(parser.getAttributeValue(null, "departure"));
							issueTkTResponse.arrival = noNull(parser.getAttributeValue(null, "arrival"));
							issueTkTResponse.departureDate = noNull(parser.getAttributeValue(null, "departureDate"));
							issueTkTResponse.departureTime = noNull(parser.getAttributeValue(null, "departureTime"));
							issueTkTResponse.flightNum = noNull(parser.getAttributeValue(null, "flightNum"));
							issueTkTResponse.roundDepartureDate = noNull(parser.getAttributeValue(null, "roundDepartureDate"));
							issueTkTResponse.roundDepartureTime = noNull(parser.getAttributeValue(null, "roundDepartureTime"));
							issueTkTResponse.roundFlightNum = noNull(parser.getAttributeValue(null, "roundFlightNum"));
							issueTkTResponse.trip_type = noNull(parser.getAttributeValue(null, "trip_type"));
						} else if(tag.equals("Passengers")){
							if(parser.getAttributeCount() > 0) {
								airTraveler = new AirTraveler();
								// The given name is read from MPassengerFirstname, and the ticket
								// number is stored as annualOrderNum.
								airTraveler.surname = noNull(parser.getAttributeValue(null, "MPassengerSurname"));
								airTraveler.givenName = noNull(parser.getAttributeValue(null, "MPassengerFirstname"));
								airTraveler.annualOrderNum = noNull(parser.getAttributeValue(null, "tktNum"));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// tag still holds the name of the last start tag
						if(tag.equals("Passengers") && airTraveler != null){
							issueTkTResponse.airTravelers.add(airTraveler);
							airTraveler = null;
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return issueTkTResponse;
	}
	
	/**
	 * Maps null and the literal texts null and (null) to the empty string, and returns any other
	 * value unchanged. For example, (null) becomes the empty string, while a value with spaces
	 * around it is returned as is.
	 */
	public static String noNull(String str) {
		if(str == null || str.equals("null") || str.equals("(null)")) {
			return "";
		}
		return str;
	}
	
	/**
	 * Makes a value safe inside a double-quoted attribute or element text by replacing the five
	 * XML special characters with entities. For example, a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;. String.valueOf turns null into the text null rather than the empty string.
	 */
	private static String escapeXml(Object value) {
		String s = String.valueOf(value);
		// The capacity is preset to the input length. Escaped characters make the result longer,
		// and the builder then grows by itself.
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c); break;
			}
		}
		return out.toString();
	}
	

}
