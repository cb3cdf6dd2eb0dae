/*
 * Returns the confirmed per-person adult and child prices and taxes as preformatted strings,
 * together with discounts, refund text, the priced segments and the selected fare details.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AirPriceConfirmResponseBody implements Serializable {

    private static final long serialVersionUID = 1L;

    public String code;
    public String message;

    public String uniqueCode;
    public String currencyCode;    // 币种
    public String totalPriceADT;    // 单个成人总价格（票价+税费），舍去小数
    public String totalPriceCHD;    // 单个儿童总价格（票价+税费），舍去小数
    public String salePriceADT;    // 单个成人销售价格（前台标价），精确到元
    public String salePriceCHD;    // 单个儿童销售价格（前台标价），精确到元
    public String pmPriceADT;    // 单个成人汇率损益，保留2位小数
    public String pmPriceCHD;    // 单个儿童汇率损益，保留2位小数
    public String bankCharge;    // 单个成人湖区损益，保留2位小数
    public String totalTaxADT;    // 单个成人税费，保留2位小数
    public String totalTaxCHD;    // 单个儿童税费，保留2位小数
    public String refundInfo;    //退改签信息
    public ArrayList<B2CAirDiscount> b2cAirDiscounts;
    public ArrayList<SegmentInfo> segmentInfos;
    /**
     * Lets child pricing per segment be held apart from the adult segments in segmentInfos.
     */
    public ArrayList<SegmentInfo> chd_segmentInfos;    // 儿童价航段返回对象
    public ArrayList<SelectedInterFltFareBean> selectedInterFltFareBeans;

}
