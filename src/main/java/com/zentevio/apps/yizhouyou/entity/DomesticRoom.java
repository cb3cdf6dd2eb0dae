package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 国内酒店房型
 */
public class DomesticRoom implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String bed;
}
