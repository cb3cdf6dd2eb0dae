/*
 * Serializable record of a type id, a type name and a count kept as text. It holds a child list of
 * the same class, so statistics can form a tree. Plain getters and setters expose each field with
 * no checks or copying.
 */
package com.zentevio.apps.home.bean;

import java.io.Serializable;
import java.util.List;

public class GbsCityStatBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long Type;
	private String TypeName;
	private String allNum;
	/**
	 * Children share this class, so nesting can go to any depth; the field is null until setBeans
	 * is called.
	 */
	private List<GbsCityStatBean> beans;

	public Long getType() {
		return Type;
	}

	public void setType(Long type) {
		Type = type;
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getAllNum() {
		return allNum;
	}

	public void setAllNum(String allNum) {
		this.allNum = allNum;
	}

	public List<GbsCityStatBean> getBeans() {
		return beans;
	}

	public void setBeans(List<GbsCityStatBean> beans) {
		this.beans = beans;
	}

}
