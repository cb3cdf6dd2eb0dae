/*
 * An invitation record stored as a SimpleXmlElement named EcashInviteFriend. Every getter reads
 * one attribute by key, and the class itself defines no setters.
 */
package com.zentevio.apps.member.bean;

public class EcashInviteFriend extends SimpleXmlElement {

	/**
	 * Passed to the superclass constructor as the element name.
	 */
	private static final String elementName = "EcashInviteFriend";

	private static final long serialVersionUID = 1L;

	public EcashInviteFriend() {
		super(elementName);

	}

	public String getCreateDate() {
		return getAttribute("createDate");
	}

	/**
	 * Reads the same createDate attribute as getCreateDate.
	 */
	public String getCreateTime() {
		return getAttribute("createDate");
	}

	public String getId() {

		return getAttribute("id");
	}

	public String getInviteEmail() {
		return getAttribute("inviteEmail");
	}

	public String getInviteeEmail() {
		return getAttribute("inviteeEmail");
	}

	public String getInviteeName() {
		return getAttribute("inviteeName");
	}

	public String getInviteeStatus() {
		return getAttribute("inviteeStatus");
	}

	public String getModuleId() {
		return getAttribute("moduleId");
	}
}
