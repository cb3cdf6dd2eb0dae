/*
 * Serializable share payload with public string fields and a toString that lists every field.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

public class ProductShareBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	public String theme;//分享标题
	public String imgUrl;//图片
	/**
	 * Desc and desc are separate fields that differ only by case; toString prints both.
	 */
	public String Desc;
	public String desc;//描述
	public String url;//网址
	@Override
	public String toString() {
		return "ProductShareBean [code=" + code + ", message=" + message + ", theme=" + theme + ", imgUrl=" + imgUrl
				+ ", Desc=" + Desc + ", desc=" + desc + ", url=" + url + "]";
	}
	
}
