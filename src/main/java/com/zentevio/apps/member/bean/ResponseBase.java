/*
 * Extends a tagged XML element with a response code and message; the public fields and the getters
 * and setters read and write the same two values.
 */
package com.zentevio.apps.member.bean;

/**
 * 接口返回的 XML 元素，带返回码和信息
 */
public class ResponseBase extends SimpleXmlElement {
	private static final long serialVersionUID = 1L;
	public String code;
	public String message;

	/**
	 * The tag name is passed up unchanged, and the attribute map starts empty.
	 */
	public ResponseBase(String tagName) {
		super(tagName);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
