/*
 * Country record with id, name, three-letter code, pinyin keys and a HOT or NORMAL type, laid out
 * like City. Fields are set only through the seven-argument constructor and read through getters.
 * This class has no setters, so a Nation keeps its constructor values. The no-argument constructor
 * leaves every string empty and type at NORMAL.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;

/**
 * @ClassName: Nation
 * @Title:Nation.java
 * @Description: 国家类，包含国家所有相关信息
 */
public class Nation implements Serializable{
	
    private static final long serialVersionUID = 1L;
    // 热门国家和城市
    public static final int HOT = 0;
    // 普通国家和城市
    public static final int NORMAL = 1;
    // 热门国家
    public static final String STRING_HOT = "热门国家";
    /**
     * Same label as STRING_HOT, split over two lines by the embedded line break.
     */
    public static final String STRING_HOT_WITH_NEWLINE = "热门\n国家";

    private String id = "";// id
    private String name = "";// 国家名称
    private String code = "";// 国家三字码
    private String jianpin = "";// 城市名称简拼，中文名字拼音首字母
    private String quanpin = "";// 城市名称全拼
    private String firstletter = "";// 名称首字母，如北京为B
    private int type = Nation.NORMAL; // 国家和城市类型-普通为1，热门为0

    public Nation() {
        super();
    }

    public Nation(String id, String name, String code, String jianpin,
            String quanpin, String firstletter, int type) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.jianpin = jianpin;
        this.quanpin = quanpin;
        this.firstletter = firstletter;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getJianPin() {
        return jianpin;
    }

    public String getQuanPin() {
        return quanpin;
    }

    public String getFirstLetter() {
        return firstletter;
    }

    public int getType() {
        return type;
    }

}
