/*
 * Serializable bean describing a city: its code and names, its area, a hot-type marker, and lists
 * of images and stats. It has no logic. Each getter returns the stored field, so lists come back
 * as the same instances that were set, and anything never set is null.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市查询条件及结果：城市、所属地区、热门标记、图片和统计
 */
public class GbsCityQueryBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so an unset id is null rather than zero.
	 */
	private Long id;
	private String cityCode;
	private String cityName;
	private String cityNamePinyin;
	private String areaCode;
	private String areaName;
	private String hotType;
	/**
	 * Each element holds one image URL; the list is null until setImages is called.
	 */
	private List<GbsCityImage> images;
	private List<GbsCityStatBean> stats;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityNamePinyin() {
		return cityNamePinyin;
	}

	public void setCityNamePinyin(String cityNamePinyin) {
		this.cityNamePinyin = cityNamePinyin;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getHotType() {
		return hotType;
	}

	public void setHotType(String hotType) {
		this.hotType = hotType;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public List<GbsCityImage> getImages() {
		return images;
	}

	public void setImages(List<GbsCityImage> images) {
		this.images = images;
	}

	/**
	 * Same as images: null until set, and returned without copying.
	 */
	public List<GbsCityStatBean> getStats() {
		return stats;
	}

	public void setStats(List<GbsCityStatBean> stats) {
		this.stats = stats;
	}
}
