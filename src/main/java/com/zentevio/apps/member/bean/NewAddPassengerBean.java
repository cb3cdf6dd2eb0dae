/*
 * Carries one frequent traveller's name parts, sex, birth data, certificate details, nationality,
 * phone, source and record times as strings, plus a boolean selection flag.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 常用乘机人（gbsTraveler/searchTraveler 返回的 gbsTravelerList 中的一项）
 */
public class NewAddPassengerBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String memberId;// 会员标识
	public String userName;// 姓名
	public String lastName;// 姓
	public String fristName;// 名
	public String sex;// 1 男 2 女
	public String birthday;// 出生日期
	public String type;// 1 成人 2 儿童
	public String certType;// 证件类型
	public String certName;// 证件名称
	public String certNo;// 证件号码
	public String certEndDate;// 证件有效期
	public String country;// 国籍
	public String countryName;
	public String birthPlace;// 出生地
	public String birthPlaceName;
	public String phone;// 电话
	public String source;// 1 国内 2 国际
	public String integrity;// 资料是否完整
	public String createDate;// 创建时间
	public String updateDate;// 更新时间

	/**
	 * Not one of the traveller fields: it starts false and only shows whether the traveller is
	 * currently picked in a list.
	 */
	public boolean isSelect;// 是否选择
}
