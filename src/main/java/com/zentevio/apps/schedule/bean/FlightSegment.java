package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One flight segment with its adult fields and a parallel set of chd_ child fields; all amounts
 * are strings.
 */
public class FlightSegment implements Serializable {

    private static final long serialVersionUID = 1L;

	public String rph;// 乘客类型: 1.成人2.儿童
	public String resBookDesigCode;// 舱位类型
	public String resBookDesigQuantity;// 座位数量
	public String fltNo;// 航班号
	public String FPC ;
	public String promotionPrice ;// 促销价
	
	public String airline;
	public String marketingAirlinecode;// 航空公司代码
	public String flightNumber;// 航班号
	public String airEquipType;// 飞机机型
	public String departureAirportCode;// 起飞机场代码
	public String departureTerm;// 出发航站楼
	public String arrivalAirportCode;// 到达机场代码
	public String arrivalTerm;// 目的航站楼
	public String departureDateTime;// 起飞时间
	public String arrivalDateTime;// 到达时间
	public String stopQuantity;// 经停次数
	public String rate;// 折扣率
	public String total;// 税前税后
	public String tax = "";
	/** 是否共享*/
	public String codeShareInd;
	/**
	 * Two fields differ only by the case of 'S'; codeshareInd starts as "false" while codeShareInd
	 * starts null, so a reader has to know which one it reads.
	 */
	public String codeshareInd = "false";
	
	/** 经停城市*/
	public String lineNumber = "0";
	/** PNR组ID*/
	public String numberInParty = "1";
	/** 飞行编号(正常从1开始)*/ 
	public String sequenceNumber = "1";
	/** 是否禁烟*/
	public String smokingAllowed = "false";
	/** 订位指令 */
	public String status = "0";
	
	/** 电子客票编号 */
	public String e_Ticket;
	/** 订票返回共享航班号 */
	public String share_flightNumber;
	/** 订票返回共享航公司 */
	public String share_marketingAirlinecode;
	/** 订票返回共享航班座位号*/
	public String share_number;
	
	/** 客票点可卖，签名信息*/
	public String signature;
	/** 客票点可卖时间戳*/
	public String timestamp;
	/** 经停标记*/
	public String stopoverInd = "false";
	
	/** 销售价格*/
	public String amount;
	/** 价格id*/
	public String RPH;
	/** 销售币种*/
	public String currencyCode;
	/** 机票基础价格*/
	public String base_amount;
	/** FareBasis*/
	public String fareBasis;
	/** 是否共享航班*/
	public boolean share = false;
	/** 退改签信息*/
	public String dateChangeNbr = null;
	/** 共享航班是否公开运价*/
	public String isOpen;
	
	/** 飞行类型 0:直航 1:经停 */
	public String flightType;
	
	/** 是否有正餐 */
	public String isMeal;
	/** 客票点余位 */
	public String asr;
	/** 托运行禮數量 */
	public String baggagePiece;
	/** 托运重量 */
	public String baggageWeight;
	/** 托运重量单位*/
	public String baggageWeightUnit;
	
	/**
	 * Adult and child price lists sit side by side; either may be null.
	 */
	public List<PricingInfo> pricingInfos; // 成人价格列表
	
	public List<PricingInfo> chd_pricingInfos; // 儿童价格列表
	public String chd_rph;// 乘客类型: 1.成人2.儿童
	public String chd_resBookDesigCode;// 舱位类型
	public String chd_resBookDesigQuantity;// 座位数量
	/** 销售价格*/
	public String chd_amount;
	/** 折扣率 */
	public String chd_rate;
	/** 机票基础价格*/
	public String chd_base_amount;
	/** 票面价*/
	public String chd_total;
	/** 税费*/
	public String chd_tax = "";
	public String chd_fareBasis;// 儿童fare 
	/** 销售币种*/
	public String chd_currencyCode;

}
