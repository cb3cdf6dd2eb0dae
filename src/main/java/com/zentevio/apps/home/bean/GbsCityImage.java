/*
 * Serializable wrapper around a single image URL, used as an element of GbsCityQueryBean's image
 * list.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;

/**
 * 城市图片（GbsCityQueryBean.images 的一项）
 */
public class GbsCityImage implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imgUrl;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
