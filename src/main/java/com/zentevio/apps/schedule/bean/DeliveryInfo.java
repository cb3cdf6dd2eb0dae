package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/**
 * Ticket delivery details; postage is a string, and isSelected is local state.
 */
public class DeliveryInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
    public String id;//20，Primary Key the Member ID
    public String memberId;//20, 默认member的Id
    public String orderNum;//20, 默认order的编号
    public String deliveryType; //16,配送方式(快递)
    public String createDate; //7,创建时间
    public String createUser; //10,创建人
    public String updateUser; //10,更新人
    public String deliveryAddress; //30,配送地址
    public String deliveryObjects; //30,配送对象
    public String deliveryPostage; //8,配送邮费
    public String mobilePhone; //15,联系电话
    public String receiver; //15,收件人
    public String remark; //25,备注
    public String zipCode; //6,邮编
    
    public boolean isSelected = false;


	
}
