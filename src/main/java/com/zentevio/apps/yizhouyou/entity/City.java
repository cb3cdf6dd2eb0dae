package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 城市：id、名称、首字母、全拼
 */
public class City implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String firstchar;
	public String quanpin;
}
