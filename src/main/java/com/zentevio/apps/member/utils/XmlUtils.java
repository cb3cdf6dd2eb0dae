/*
 * Builds XML request bodies for order lists, order details, payment, authorization and refund,
 * flight-change or class-upgrade requests by joining strings, and reads XML responses into beans
 * with the Android pull parser. Every parser follows one loop: it wraps the string's bytes in a
 * stream, walks events up to END_DOCUMENT, reads attributes on START_TAG and in some cases
 * finishes an item on END_TAG. Several responses use one tag name both for a list wrapper and for
 * its items, so the parsers count how often that tag has been seen: the first time creates the
 * list, and later times become items.
 */
package com.zentevio.apps.member.utils;

import android.util.Xml;

import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.member.bean.APNResponse;
import com.zentevio.apps.member.bean.FlightContactInfo;
import com.zentevio.apps.member.bean.FlightOrder;
import com.zentevio.apps.member.bean.FlightSegment;
import com.zentevio.apps.member.bean.FlightSegmentInfo;
import com.zentevio.apps.member.bean.OrderDetailRequest;
import com.zentevio.apps.member.bean.OrderDetailResponse;
import com.zentevio.apps.member.bean.OrderInfoRequest;
import com.zentevio.apps.member.bean.OrderInfoResponse;
import com.zentevio.apps.member.bean.OrderInsure;
import com.zentevio.apps.member.bean.PageInfo;
import com.zentevio.apps.member.bean.PaymentRequest;
import com.zentevio.apps.member.bean.ReturnChangePromoteRequestBody;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.member.bean.TktInfo;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static methods and no fields. Each parser creates its own XmlPullParser on every
 * call, so calls share no state and can run in any order.
 */
public class XmlUtils {  

	/**
	 * Builds the order list request, including the paging info.
	 */
	public static String getOrderListRequestXml(OrderInfoRequest b) {
		// Needs b.pageInfo to be non-null. Values are joined in as they are, so a null field
		// becomes the text null. Example: memberId m1, pageSize 10, toPage 2 give
		// <OrderInfoRequest  memberId="m1"><PageInfo pageSize="10"
		// toPage="2"/></OrderInfoRequest>.
		return "<OrderInfoRequest  memberId=\"" + b.memberId + "\">"+
		"<PageInfo pageSize=\""+b.pageInfo.pageSize+"\" toPage=\""+b.pageInfo.toPage+"\"/></OrderInfoRequest>";
	}
	
	/**
	 * Sends the order number as the tripNum attribute of a single empty AirMfmApRequestBody
	 * element.
	 */
	public static String APNRequest2Xml(String orderNum) {
		return "<AirMfmApRequestBody tripNum=\"" + orderNum
				+ "\"/>";
	}
	
	/**
	 * Uses the same root element as the list request, but it names one order by attributes and has
	 * no PageInfo child.
	 */
	public static String getOrderInfoRequestXml(OrderDetailRequest b) {
		return "<OrderInfoRequest orderNum=\"" + b.orderNum
				+ "\" memberId=\""+b.memberId+"\"/>";
	}

	
	//解析预定记录advance order
	public static OrderInfoResponse parseOiResponse(String s){
		// The result is made before parsing starts, so it is returned even when nothing matched.
		// Its fields stay unset in that case, and the order list exists only if a FlightOrders tag
		// was seen.
		OrderInfoResponse response=new OrderInfoResponse();
		// getBytes uses the platform default charset, which is UTF-8 on Android and so matches the
		// encoding passed to setInput below.
		InputStream in = new ByteArrayInputStream(s.getBytes());
		//pull解析器
		XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(in, "utf-8");
            //触发第一个事件
            int type=parser.getEventType();
            FlightOrder flightOrder=null;
            // These counters tell a wrapper tag from an item tag of the same name.
            // flightOrderStartFlag is never reset, so only the first FlightOrders in the whole
            // document counts as the list wrapper.
            int flightOrderStartFlag=0;
            int flightSegmentInfoFlag=0;
            while(type!=XmlPullParser.END_DOCUMENT){
            	switch(type){     

                case XmlPullParser.START_TAG:
                    String name=parser.getName();
                    if(name.equals("OrderInfoResponse")){
                    	response.code=parser.getAttributeValue(null, "code");
                    	response.message=parser.getAttributeValue(null, "message");
                    }else if(name.equals("FlightOrders")){//订单列表
                    	
                    	// Example: <FlightOrders><FlightOrders orderNum="A">… The first tag sees
                    	// the counter at 0 and creates the list, and the counter becomes 1. The
                    	// second tag sees 1 and builds order A. The order is not added to the list
                    	// here, only when its first segment arrives below.
                    	if(flightOrderStartFlag==0){
                    		response.flightOrders=new ArrayList<FlightOrder>();
                    	}else{
                    		flightOrder=new FlightOrder();
                    		flightOrder.adultNum=parser.getAttributeValue(null, "adultNum");
                    		flightOrder.childrenNum=parser.getAttributeValue(null, "childrenNum");
                    		flightOrder.flightType=parser.getAttributeValue(null, "flightType");
                    		flightOrder.memberId=parser.getAttributeValue(null, "memberId");
                    		flightOrder.orderNum=parser.getAttributeValue(null, "orderNum");
                    		flightOrder.orderStatus=parser.getAttributeValue(null, "orderStatus");
                    		flightOrder.payStatus=parser.getAttributeValue(null, "payStatus");
                    		flightOrder.remark=parser.getAttributeValue(null, "remark");
                    		flightOrder.totalAmount=parser.getAttributeValue(null, "totalAmount");
                    		flightOrder.totalPerson=parser.getAttributeValue(null, "totalPerson");
                    		flightOrder.totalTaxes=parser.getAttributeValue(null, "totalTaxes");
                    		flightOrder.totalTicketPriceAdu=parser.getAttributeValue(null, "totalTicketPriceAdu");
                    		flightOrder.totalTicketPriceChd=parser.getAttributeValue(null, "totalTicketPriceChd");
                    		flightOrder.orderTime=parser.getAttributeValue(null, "orderTime");
                    		flightOrder.payUrl=parser.getAttributeValue(null, "payUrl");
                    	}
                    	flightOrderStartFlag++;
                    }else if(name.equals("FlightSegmentInfos")){ //订单航程列表
                    	// Expects FlightSegmentInfos only inside an order element, because the
                    	// segment list is attached to the current flightOrder, which stays null
                    	// until an order tag has been read.
                    	if(flightSegmentInfoFlag==0){
                    		flightOrder.flightSegmentInfos=new ArrayList<FlightSegmentInfo>();
                    	}else{
                    		FlightSegmentInfo flightSegmentInfo=new FlightSegmentInfo();
                    		flightSegmentInfo.arrival=parser.getAttributeValue(null, "arrival");
                    		flightSegmentInfo.arrivalDate=parser.getAttributeValue(null, "arrivalDate");
                    		flightSegmentInfo.arrivalTime=parser.getAttributeValue(null, "arrivalTime");
                    		flightSegmentInfo.departureDate=parser.getAttributeValue(null, "departureDate");
                    		flightSegmentInfo.departureTime=parser.getAttributeValue(null, "departureTime");
                    		flightSegmentInfo.disparture=parser.getAttributeValue(null, "disparture");
                    		flightSegmentInfo.flightNo=parser.getAttributeValue(null, "flightNo");
                    		flightSegmentInfo.carrier=parser.getAttributeValue(null, "carrier");
                    		flightSegmentInfo.aircraftType=parser.getAttributeValue(null, "aircraftType");
                       		flightOrder.flightSegmentInfos.add(flightSegmentInfo);
                    		// The order is added to the response here, with its first segment: an
                    		// order of several segments is listed once, one with none not at all
                    		// (the list's rows show the first segment).
                    		if(flightOrder.flightSegmentInfos.size()==1){
                    			response.flightOrders.add(flightOrder);
                    		}
                    	}
                    	flightSegmentInfoFlag++;
                    }else if(name.equals("PageInfo")){
                    	// A second PageInfo element would replace the first, so the last one in
                    	// the document is the one kept.
                    	response.pageInfo=new PageInfo();
                    	response.pageInfo.curPage=parser.getAttributeValue(null, "curPage");
                    	response.pageInfo.pageSize=parser.getAttributeValue(null, "pageSize");
                    	response.pageInfo.toPage=parser.getAttributeValue(null, "toPage");
                    	response.pageInfo.totalPage=parser.getAttributeValue(null, "totalPage");
                    	response.pageInfo.totalRecord=parser.getAttributeValue(null, "totalRecord");
                    }



                    break;
                case XmlPullParser.END_TAG:

                	 // Matches both the order's end tag and the wrapper's end tag. Resetting to 0
                	 // after each order makes the next order's first FlightSegmentInfos create a
                	 // fresh segment list again, instead of being taken as a segment of the old
                	 // list.
                	 if (parser.getName().equalsIgnoreCase("FlightOrders")) {
                       flightSegmentInfoFlag=0;
                     }
                    break;

                }
                //手动触发下一个事件
 
                type=parser.next();

            }

        } catch (XmlPullParserException e) {

            // On a parse or read error the trace is printed and the loop stops. The method still
            // returns the response, filled only up to the point of failure.
            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }
		return response;
		
	}
	
	//自己解析
		public static APNResponse parsePaResponse(String s){
			 // Reads only the attributes of a PaymentResponse element. There is no END_TAG
			 // handling, and if several such elements appear, the later one overwrites the fields.
			 APNResponse response = new APNResponse();
			InputStream in = new ByteArrayInputStream(s.getBytes());
			//pull解析器
			XmlPullParser parser = Xml.newPullParser();
	        try {
	        	 
	        	 
	            parser.setInput(in, "utf-8");
	            //触发第一个事件
	            int type=parser.getEventType();
	             while(type!=XmlPullParser.END_DOCUMENT){
	            	switch(type){   

	                case XmlPullParser.START_TAG:
	 
	                    String name=parser.getName();
	                    if(name.equals("PaymentResponse")){
	                    	// Each attribute is passed through JsonUtil.noNull before it is
	                    	// stored.
	                    	response.mCurrencyType = JsonUtil.noNull(parser.getAttributeValue(null, "currencyType"));
	                    	response.isCanPay = JsonUtil.noNull(parser.getAttributeValue(null, "isCanPay"));
	                    	response.newTotalMoney = JsonUtil.noNull(parser.getAttributeValue(null, "newTotalMoney"));
	                    	response.oldTotalMoney =JsonUtil.noNull(parser.getAttributeValue(null, "oldTotalMoney"));
	                    	response.orderNum =JsonUtil.noNull(parser.getAttributeValue(null, "orderNum"));
	                    	response.payUrl =JsonUtil.noNull(parser.getAttributeValue(null, "payUrl"));
	                    	response.supportOtherPay =JsonUtil.noNull(parser.getAttributeValue(null, "supportOtherPay"));
	                    }



	                    break;

	               

	                }
	                //手动触发下一个事件
	 
	                type=parser.next();

	            }

	        } catch (XmlPullParserException e) {

	            e.printStackTrace();

	        } catch (IOException e) {

	            e.printStackTrace();

	        }
			return response;
			
		}
  
	public static String PaymentApplyRequestXml(PaymentRequest b){

		String marshal;
		// The language attribute is written only when language is non-null. Example: orderNum A1,
		// ticketChannel M and language null give <PaymentRequest orderNum="A1"
		// ticketChannel="M"/>.
		if(b.language!=null){
			marshal = "<PaymentRequest orderNum=\"" + b.orderNum
					+ "\" ticketChannel=\""+b.ticketChannel+"\"" +" language=\"" + b.language
					+ "\"/>";
		}else{
			marshal = "<PaymentRequest orderNum=\"" + b.orderNum
					+ "\" ticketChannel=\""+b.ticketChannel + "\"/>";
		}
		
		return marshal;

	}
	

	/**
	 * The second argument is written into the language attribute, and the order number goes into
	 * tripNum.
	 */
	public static String OrderDetail(String orderNum,String ticketChannel) {
		return "<OrderDetailRequestBody tripNum=\"" + orderNum
				+ "\" language=\""+ticketChannel+"\"/>";
	}	


	/**
	 * Wraps one AuthBean whose serviceType is the given string, inside an AuthRequest root.
	 */
	public static String OrAuth2Xml(String forPayDel) {
		return "<AuthRequest>"
				+ "<AuthBean serviceType=\""+forPayDel+"\"/>"
				+ "</AuthRequest>";

	}

	/**
	 * selectRate must be non-null and is compared exactly against three fixed values. Any other
	 * value leaves etspost empty, so only the empty wrappers are returned. Inner
	 * ReturnchangepromoteBeans and EtNums elements reuse the names of their outer wrappers.
	 */
	public static String HandlReturnChangPromoteRequest2Xml(String selectRate,
			ReturnChangePromoteRequestBody reChancharherPromBody) {
		String marshal = "<ReturnChangePromoteRequestBody>";
		marshal+="<ReturnchangepromoteBeans>";
		
		String etspost="";
		//退票时
		if(selectRate.equals("RETRUN_TICKET")){
			// The refund branch writes one bean holding the single ticket number etNum.
			etspost+="<ReturnchangepromoteBeans ><EtNums><EtNums>"+reChancharherPromBody.etNum+"</EtNums></EtNums></ReturnchangepromoteBeans>";
		}
		//升舱
		else if(selectRate.equals("PROMOTE_CLASS")){
			// The upgrade branch writes one bean carrying classCode, with one ticket number for
			// each traveller.
			etspost+="<ReturnchangepromoteBeans " +"classCode=\""+reChancharherPromBody.classCode+"\""+">";
			etspost+="<EtNums>";
			for(int i=0;i<reChancharherPromBody.rt_resp.airTravelers.size();i++){
				// The number of travellers comes from airTravelers.size(), and each ticket number
				// is looked up in etsNew by its index as a string: "0", "1" and so on. So etsNew
				// needs one entry per traveller index.
				etspost+="<EtNums>"+reChancharherPromBody.rt_resp.etsNew.get(i+"")+"</EtNums>";
			}
			etspost+="</EtNums></ReturnchangepromoteBeans>";

		}
		//改签
		else if(selectRate.equals("CHANGE_FLIGHT")){
			
			// The date is kept from one loop pass to the next rather than reset. A segment
			// therefore keeps the last date chosen unless a rule below changes it.
			String departureDate=reChancharherPromBody.departureDate;
			int j=0;
			for(FlightSegment flightSegment:reChancharherPromBody.rt_resp.originDestinationOptions.get(0).flightSegments){
				// Only round trips over 2 or 4 segments of the first option change the date. With
				// 2 segments the dates are departureDate, then arrivalDate. With 4 segments they
				// are departureDate, departureDate, arrivalDate, arrivalDate. One-way trips and
				// other segment counts use departureDate for every segment.
				if(reChancharherPromBody.flightType.equalsIgnoreCase("roundtrip")){
					if(reChancharherPromBody.rt_resp.originDestinationOptions.get(0).flightSegments.size()==2){
						if(j==1){
							departureDate=reChancharherPromBody.arrivalDate;
						}
					}else if(reChancharherPromBody.rt_resp.originDestinationOptions.get(0).flightSegments.size()==4){
						if(j==1){
							departureDate=reChancharherPromBody.departureDate;
						}else if(j==2||j==3){
							departureDate=reChancharherPromBody.arrivalDate;
						}
					}
				}
				// One bean is written per segment. flightNum joins the airline code and the
				// number, so AB and 1234 become AB1234. Every segment lists the same ticket
				// numbers for all travellers.
				etspost+="<ReturnchangepromoteBeans " +"departureDate=\""+departureDate+"\""+" flightNum=\""+flightSegment.marketingAirlinecode+flightSegment.flightNumber +"\""+" tripNum=\""+reChancharherPromBody.tripNum +"\""+">"
						+"<EtNums>";
				for(int i=0;i<reChancharherPromBody.rt_resp.airTravelers.size();i++){
					etspost+="<EtNums>"+reChancharherPromBody.rt_resp.etsNew.get(i+"")+"</EtNums>";
				}
				etspost+="</EtNums></ReturnchangepromoteBeans>";
				j++;
			}
		}
		// The pieces built above go inside one outer ReturnchangepromoteBeans element, which is
		// inside the request root.
		marshal+=etspost+"</ReturnchangepromoteBeans>";
		marshal+="</ReturnChangePromoteRequestBody>";

		return marshal;
	}

	public static OrderDetailResponse parseOdResponse(String resString) {
		// A null input skips parsing and returns null. A non-null input always returns a response
		// object, even if parsing fails partway.
		OrderDetailResponse response=null;
		if(resString!=null){

			response=new OrderDetailResponse();
			// The ticket bean list is created up front, so it is non-null even when the response
			// has no TktInfos.
			response.ticketBeans = new ArrayList<TicketBean>();
			InputStream in = new ByteArrayInputStream(resString.getBytes());
			//pull解析器
			XmlPullParser parser = Xml.newPullParser();
			try {
				parser.setInput(in, "utf-8");
				//触发第一个事件
				int type=parser.getEventType();
				com.zentevio.apps.order.bean.FlightSegment flightSegment=null;
				// As in the order list parser, these counters tell list wrappers from items. They
				// are never reset, so only the first occurrence of each tag in the document counts
				// as its wrapper.
				int flightSegmentFlag=0;
				int passgerinfosFlag=0;
				int tktInfosFlag=0;
				boolean questionFlag = false;
				PassengerInfo passengerInfo = null;
				while(type!=XmlPullParser.END_DOCUMENT){       
					
					switch(type){
					case XmlPullParser.START_TAG:
						String name=parser.getName();
						if(name.equals("OrderInfoResponse")){
							response.code=parser.getAttributeValue(null, "code");
							response.message=parser.getAttributeValue(null, "message");
						}else if(name.equals("FlightOrder")){//订单
							response.flightOrder=new FlightOrder();
							response.flightOrder.adultNum=parser.getAttributeValue(null, "adultNum");
							response.flightOrder.childrenNum=parser.getAttributeValue(null, "childrenNum");
							response.flightOrder.flightType=parser.getAttributeValue(null, "flightType");
							response.flightOrder.memberId=parser.getAttributeValue(null, "memberId");
							response.flightOrder.orderNum=parser.getAttributeValue(null, "orderNum");
							response.flightOrder.orderStatus=parser.getAttributeValue(null, "orderStatus");
							response.flightOrder.payStatus=parser.getAttributeValue(null, "payStatus");
							response.flightOrder.remark=parser.getAttributeValue(null, "remark");
							response.flightOrder.totalAmount=parser.getAttributeValue(null, "totalAmount");
							response.flightOrder.totalPerson=parser.getAttributeValue(null, "totalPerson");
							response.flightOrder.totalTaxes=parser.getAttributeValue(null, "totalTaxes");
							response.flightOrder.totalTicketPriceAdu=parser.getAttributeValue(null, "totalTicketPriceAdu");
							response.flightOrder.totalTicketPriceChd=parser.getAttributeValue(null, "totalTicketPriceChd");
							response.flightOrder.orderTime=parser.getAttributeValue(null, "orderTime");
							response.flightOrder.payUrl=parser.getAttributeValue(null, "payUrl");
						}
						else if(name.equals("FlightContacts")){//订单联系人信息
							response.flightContactInfo=new FlightContactInfo();
							response.flightContactInfo.contactUsername=parser.getAttributeValue(null, "contactUsername");
							response.flightContactInfo.gender=parser.getAttributeValue(null, "gender");
							response.flightContactInfo.title=parser.getAttributeValue(null, "title");
							response.flightContactInfo.mobilePhone=parser.getAttributeValue(null, "mobilePhone");
							response.flightContactInfo.email=parser.getAttributeValue(null, "email");
							response.flightContactInfo.qq=parser.getAttributeValue(null, "qq");
							response.flightContactInfo.msn=parser.getAttributeValue(null, "msn");
							response.flightContactInfo.countryCode=parser.getAttributeValue(null, "countryCode");
						}
						else if(name.equals("FlightDelivery")){//配送信息
							response.deliveryInfo=new DeliveryInfo();
							response.deliveryInfo.receiver=parser.getAttributeValue(null, "receiver");
							response.deliveryInfo.mobilePhone=parser.getAttributeValue(null, "mobilePhone");
							response.deliveryInfo.deliveryAddress=parser.getAttributeValue(null, "deliveryAddress");
							response.deliveryInfo.deliveryObjects=parser.getAttributeValue(null, "deliveryObjects");
							response.deliveryInfo.deliveryType=parser.getAttributeValue(null, "deliveryType");
							response.deliveryInfo.id=parser.getAttributeValue(null, "id");
							response.deliveryInfo.zipCode=parser.getAttributeValue(null, "zipCode");
							response.deliveryInfo.orderNum=parser.getAttributeValue(null, "orderNum");
							response.deliveryInfo.createDate=parser.getAttributeValue(null, "createDate");
						}else if(name.equals("FlightPassengers")){//乘机人列表
							// The first FlightPassengers only creates the list. Later ones each
							// start a passenger, which is added to the list on its end tag.
							if(passgerinfosFlag==0){
								response.passengerInfos=new ArrayList<PassengerInfo>();
							}else{
								// Marks the open FlightPassengers element as a passenger, so that
								// its end tag, and not the wrapper's end tag, adds it to the list.
								questionFlag = true;
								passengerInfo=new PassengerInfo();
								passengerInfo.passengerName=parser.getAttributeValue(null, "passengerName");
								passengerInfo.passagerType=parser.getAttributeValue(null, "passagerType");
								passengerInfo.passengerCode=parser.getAttributeValue(null, "passengerCode");
								passengerInfo.dateOfBirth=parser.getAttributeValue(null, "dateOfBirth");
								passengerInfo.certType=parser.getAttributeValue(null, "certType");
								passengerInfo.certNo=parser.getAttributeValue(null, "certNo");
								passengerInfo.id=parser.getAttributeValue(null, "id");
								passengerInfo.orderNum=parser.getAttributeValue(null, "orderNum");
								passengerInfo.createDate=parser.getAttributeValue(null, "createDate");
							}
							passgerinfosFlag++;
						}else if(name.equalsIgnoreCase("OrderInsures")){
							// Insurance elements attach to the most recently started passenger.
							// They must therefore come after a passenger tag, since passengerInfo
							// is null until then.
							passengerInfo.orderInsures = new ArrayList<OrderInsure>();
							
						}else if(name.equalsIgnoreCase("OrderInsure")){
							OrderInsure orderInsure = new OrderInsure();
							orderInsure.insureType = parser.getAttributeValue(null, "insureType");
							orderInsure.insureTypeName = parser.getAttributeValue(null, "insureTypeName");
							orderInsure.insureCount = parser.getAttributeValue(null, "insureCount");
							orderInsure.insurePrice = parser.getAttributeValue(null, "insurePrice");
							passengerInfo.orderInsures.add(orderInsure);
						}else if(name.equals("FlightSegments")){//航段列表
							if(flightSegmentFlag==0){
								// The fully qualified name is needed because the imported
								// FlightSegment is the member bean class, not this order bean
								// class.
								response.flightSegments=new ArrayList<com.zentevio.apps.order.bean.FlightSegment>();
							}else{
								 flightSegment=new com.zentevio.apps.order.bean.FlightSegment();
								 flightSegment.aircraftType=parser.getAttributeValue(null, "aircraftType");
								 flightSegment.arrival=parser.getAttributeValue(null, "arrival");
								 flightSegment.arrivalDate=parser.getAttributeValue(null, "arrivalDate");
								 flightSegment.arrivalTime=parser.getAttributeValue(null, "arrivalTime");
								 flightSegment.cabinText=parser.getAttributeValue(null, "cabinText");
								 flightSegment.carrier=parser.getAttributeValue(null, "carrier");
								 flightSegment.classCode=parser.getAttributeValue(null, "classCode");
								 flightSegment.departureDate=parser.getAttributeValue(null, "departureDate");
								 flightSegment.departureTime=parser.getAttributeValue(null, "departureTime");
								 flightSegment.discount=parser.getAttributeValue(null, "discount");
								 flightSegment.disparture=parser.getAttributeValue(null, "disparture");
								 flightSegment.flightIndex=parser.getAttributeValue(null, "flightIndex");
								 flightSegment.flightNo=parser.getAttributeValue(null, "flightNo");
								 flightSegment.policyCanEndorsable=parser.getAttributeValue(null, "policyCanEndorsable");
								 flightSegment.policyDesc=parser.getAttributeValue(null, "policyDesc");
								 flightSegment.segmentCode=parser.getAttributeValue(null, "segmentCode");
								 // The terminal and product attributes are passed through
								 // JsonUtils.noNull, while the other segment attributes are stored
								 // as read.
								 flightSegment.arrTerm = JsonUtils.noNull((parser.getAttributeValue(null, "arrTerm")));
								 flightSegment.depTerm = JsonUtils.noNull((parser.getAttributeValue(null, "depTerm")));
								 flightSegment.productCode = JsonUtils.noNull((parser.getAttributeValue(null, "productCode")));
								 response.flightSegments.add(flightSegment);
							}
							flightSegmentFlag++;
						}else if(name.equals("TktInfos")){//机票信息
							if(tktInfosFlag==0){
								response.tktInfos=new ArrayList<TktInfo>();
							}else{
								TktInfo tktInfo=new TktInfo();
								tktInfo.tktNumber=parser.getAttributeValue(null, "tktNumber");
								tktInfo.tktPrice=parser.getAttributeValue(null, "tktPrice");
								tktInfo.tktStatus=parser.getAttributeValue(null, "tktStatus");
								tktInfo.cabinOrderRemark=parser.getAttributeValue(null, "cabinOrderRemark");
								tktInfo.pnr=parser.getAttributeValue(null, "pnr");
								response.tktInfos.add(tktInfo);
								//保存登机牌信息
								TicketBean ticketBean=new TicketBean();
								// The same TktInfos element also fills a ticket bean. Passenger,
								// route and cabin attributes are read from the ticket tag itself,
								// not taken from the passenger or segment lists.
								ticketBean.passengerName=parser.getAttributeValue(null, "passengerName");
								ticketBean.tktNumber=parser.getAttributeValue(null, "tktNumber");
								ticketBean.disparture=parser.getAttributeValue(null, "disparture");
								ticketBean.arrival=parser.getAttributeValue(null, "arrival");
								ticketBean.departureDate=parser.getAttributeValue(null, "departureDate");
								ticketBean.departureTime=parser.getAttributeValue(null, "departureTime");
								ticketBean.flightNo=parser.getAttributeValue(null, "flightNo");
								ticketBean.cabinText=parser.getAttributeValue(null, "cabinText");
								ticketBean.classCode=parser.getAttributeValue(null, "classCode");
								ticketBean.certNo=parser.getAttributeValue(null, "certNo");
								ticketBean.passagerType=parser.getAttributeValue(null, "passagerType");
								response.ticketBeans.add(ticketBean);
							}
							tktInfosFlag++;
						}
						break;
					case XmlPullParser.END_TAG:
						String endName = parser.getName();
						if (endName.equalsIgnoreCase("FlightOrder")) {
							
						} else if (endName.equalsIgnoreCase("FlightPassengers")){
							// Example: <FlightPassengers><FlightPassengers
							// passengerName="X">…</FlightPassengers></FlightPassengers>. The inner
							// end tag sees the flag true, adds X and clears the flag. The outer
							// end tag then sees false and only logs, so X is added once.
							if(questionFlag){
								response.passengerInfos.add(passengerInfo);
							} else {
								LogUtils.d("这个是列表节点");
							}
							questionFlag = false;
						}
						break;

					}
					//手动触发下一个事件

					type=parser.next();

				}

			} catch (XmlPullParserException e) {

				e.printStackTrace();

			} catch (IOException e) {

				e.printStackTrace();

			}

		}
		// The passenger, segment and ticket lists exist only if their wrapper tags appeared. The
		// ticket bean list is always present for non-null input.
		return response;
	}
	/**
	 * Same element as OrderDetail, but with tripNum only and no language attribute.
	 */
	public static String ODRequest2Xml(String orderNumber) {
		return "<OrderDetailRequestBody tripNum=\"" + orderNumber
				 + "\"/>";
	}

	public static OrderInfoResponse parseOrderdeleteResponse(String s) {
		// Reads only code and message from an OrderInfoResponse element. Any error leaves these
		// unset, and the response is still returned.
		OrderInfoResponse response = new OrderInfoResponse();
		InputStream in = new ByteArrayInputStream(s.getBytes());
		//pull解析器
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "utf-8");
			//触发第一个事件
			int type=parser.getEventType();
			
			while(type!=XmlPullParser.END_DOCUMENT){

				switch(type){     

				case XmlPullParser.START_TAG:

					String name=parser.getName();
					if(name.equals("OrderInfoResponse")){
						response.code=parser.getAttributeValue(null, "code");
						response.message=parser.getAttributeValue(null, "message");
					}
					break;


				case XmlPullParser.END_TAG:

					parser.getName();
					break;

				}
				//手动触发下一个事件

				type=parser.next();

			}

		} catch (XmlPullParserException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}
		return response;

	}

	public static OrderInfoResponse parseInterOrderdeleteResponse(String s) {
		
		// Same as parseOrderdeleteResponse, except that code and message are read from a
		// ResponseBody element instead of OrderInfoResponse.
		OrderInfoResponse response = new OrderInfoResponse();
		
		InputStream in = new ByteArrayInputStream(s.getBytes());
		//pull解析器
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(in, "utf-8");
			//触发第一个事件
			int type=parser.getEventType();
			
			while(type!=XmlPullParser.END_DOCUMENT){

				switch(type){     

				case XmlPullParser.START_TAG:

					String name=parser.getName();
					if(name.equals("ResponseBody")){
						response.code=parser.getAttributeValue(null, "code");
						response.message=parser.getAttributeValue(null, "message");
					}
					break;


				case XmlPullParser.END_TAG:

					parser.getName();
					break;

				}
				//手动触发下一个事件

				type=parser.next();

			}

		} catch (XmlPullParserException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}
		return response;

	}

}
