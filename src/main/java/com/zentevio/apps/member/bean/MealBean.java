/*
 * A Serializable meal option with code, name, description, status, language and route flag.
 * isChildMeal starts as "N", so a meal counts as a normal one until it is set to "Y".
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

public class MealBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	public String mealCode;
	public String mealName;
	public String mealDesc;
	public String status;// 1:可选

	public String languageFlag;
	public String notApplicablePort;// 所有航线，yes或者no
	
	//"N" 正常餐点 "Y"-儿童餐点
	public String isChildMeal="N";// 默认是正常餐点
}
