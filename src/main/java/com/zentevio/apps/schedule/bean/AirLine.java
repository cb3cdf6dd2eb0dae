/*
 * Describes one airline record: id, code, name, website, description, language flag, status and
 * image URL, all held as strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

/*** 航空公司对象 */
public class AirLine implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;//20，主键Id，uuid字符串
    public String code;
    public String name;//16，航空公司名
    public String checkinWebsite;//20，航空公司网址
    public String airlinesContent;//51,航空公司简介描述
    public String languageFlag;//0中文，1英文，2日文
    public String airlinesStatus;//航空公司状态
    public String imageUrl;

}
