/*
 * Wraps a member call's result code and message together with a map of parsed results that callers
 * store with put and read back by key.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 会员接口返回：code、message 及按键存放的解析结果
 */
public class MemberResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
	/**
	 * Starts empty; get returns null for any key that was never put, and putting a key again
	 * replaces its earlier value.
	 */
	private Map<String, Object> data = new HashMap<String, Object>();

	/** code 为 "1000" 时操作成功 */
	public boolean operationValid() {
		return "1000".equals(code);
	}

	public Object get(String key) {
		return data.get(key);
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}
}
