package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * Both type and PassType describe the passenger, each with its own coding per its comment.
 */
public class ReturnOriginDestinationInformation implements Serializable {

    private static final long serialVersionUID = 1L;
	public String type;// 乘客类型:3,儿童 4,婴儿
	public String index;// 航段id
	public String fltNo;// 航班号
	public String cabin;// 销售类型
	public String salePrice;// 销售价格
	public String currencyCode; // 币种类型
	public String cabinNum;// 座位数量
	public String promotionPrice ;// 促销价
	public String fareBasisCode;// 基础运价
	public String pmPrice;//第一个budget promotionPrice
	public String PassType;// 1、儿童 2、婴儿 4、学生
	
}
