/*
 * A Serializable customer contact row with a full name, surname, given name, phone, a sharing
 * status of I, U or D, returned and sent status codes, and an MD5 value.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/*
 * 客户联系人表
SURNAME 姓
FIRSTNAME 名
ADDRESSTEL  电话
STATUS 是否共用（I,U,D）
MD5 MD5
RSTATUS 返回状态
PSTATUS 发送状态
 */
public class ContactList implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    // SURNAME #姓
    public String lastName;
    // FIRSTNAME #名
    public String firstName;
    // ADDRESSTEL #电话
    public String phone;
    // STATUS #是否共用（I,U,D）
    public String status;
    // RSTATUS 返回状态
    public String rstatus;
    // PSTATUS 发送状态
    public String pstatus;
    // MD5 #MD5
    public String md5;
}
