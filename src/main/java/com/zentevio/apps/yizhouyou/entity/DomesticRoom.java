/*
 * Serializable room type whose images are an ArrayList, so the room list can pass them straight to
 * putStringArrayListExtra.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国内酒店房型
 */
public class DomesticRoom implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String bed;
	/** 房型的价格计划，预订时取其一 */
	public List<RatePlan> ratePlans;
	/** 房型图片 */
	public ArrayList<String> images;
}
