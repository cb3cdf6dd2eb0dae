/*
 * Models an XML element as a fixed tag name plus named string attributes kept in insertion order.
 */
package com.zentevio.apps.member.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * XML 元素：标签名加属性表
 */
public class SimpleXmlElement implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tagName;
	/**
	 * The LinkedHashMap keeps attributes in the order they were first added; adding an existing
	 * name again replaces its value without moving it.
	 */
	private Map<String, String> attributes = new LinkedHashMap<String, String>();

	public SimpleXmlElement(String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName;
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * Returns null when no attribute with that name has been added.
	 */
	public String getAttribute(String name) {
		return attributes.get(name);
	}
}
