/*
 * A response type built under the element name EcashInviteFriendList; all of its content handling
 * comes from ResponseBase.
 */
package com.zentevio.apps.member.bean;

public class EcashInviteFriendList extends ResponseBase {

	private static final String elementName = "EcashInviteFriendList";

	private static final long serialVersionUID = 1L;

	public EcashInviteFriendList() {
		super(elementName);

	}

}
