/*
 * Serializable bed type: an id and a description behind plain getters and setters, both null until
 * set.
 */
package com.zentevio.apps.yizhouyou.hotel.beans;

import java.io.Serializable;

/**
 * 房型的床型
 */
public class BedType implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
