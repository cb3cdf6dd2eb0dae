/*
 * Describes one ticket that can be bought and defines the numeric codes used in its type field.
 * getPayPrice uses that code to choose which stored price the buyer pays.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

public class Ticket implements Serializable {

    /**
     * These are the allowed values of type. Codes 1 to 9 each name one ticket category.
     */
    public static final int TYPE_ADULT = 1;// 成人

    public static final int TYPE_CHILDREN = 2;// 儿童

    public static final int TYPE_STUDENTS = 3;// 学生

    public static final int TYPE_COUPLE = 4;// 情侣

    public static final int TYPE_ELDERLY_VOTE = 5;// 老年票

    public static final int TYPE_PACKAGE = 6;// 套票

    public static final int TYPE_TICKET = 7;// 普通门票

    public static final int TYPE_SPECIAL_TICKET = 8;/* 特惠门票 **/

    public static final int TYPE_YIQIGOU = 9;/* 一起购 **/

    private static final long serialVersionUID = 7636096680288717840L;

    public String id;

    public String name;

    public String policyid;

    public int lowestprice;

    public int dailyprice;

    public String discount;

    public String cashback;

    public int type;

    public int payType;

    public String scenicname;

    public int groupprice;

    /**
     * Only TYPE_YIQIGOU (9) pays groupprice. Every other code, including codes outside 1 to 9,
     * pays lowestprice. Example: with lowestprice 80 and groupprice 60, type 9 returns 60 and type
     * 3 returns 80.
     */
    public int getPayPrice() {
        int price = 0;
        switch (type) {
            case TYPE_TICKET:
            case TYPE_ADULT:
            case TYPE_CHILDREN:
            case TYPE_STUDENTS:
            case TYPE_COUPLE:
            case TYPE_ELDERLY_VOTE:
                price = lowestprice;
                break;
            case TYPE_PACKAGE:
                price = lowestprice;
                break;
            case TYPE_SPECIAL_TICKET:
                price = lowestprice;
                break;
            case TYPE_YIQIGOU:
                price = groupprice;
                break;

            default:
                price = lowestprice;
                break;
        }
        return price;
    }

}
