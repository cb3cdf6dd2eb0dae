/*
 * Serializable data holder; its only field is the serialization version.
 */
package com.zentevio.apps.yizhouyou.entity;

import java.io.Serializable;

/**
 * 旅途接口返回的数据项，由 fastjson 按字段名填充；本应用不读取其字段
 */
public class AccountDetail implements Serializable {
	private static final long serialVersionUID = 1L;
}
