/*
 * Pairs an int return code with a result entity of any type T.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;

/**
 * 异步任务的结果：返回码和实体
 */
public class ShareResponse<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	public int retCode;
	public T entity;
}
