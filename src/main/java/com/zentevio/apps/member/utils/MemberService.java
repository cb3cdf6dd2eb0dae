/*
 * Declares the member-account operations: sign-in and sign-up by several routes, password and
 * profile changes, friend invitations, password recovery and data encryption. Each takes plain
 * strings and returns a result bean, and the calls that act for a channel also take a ChannelAuth.
 */
package com.zentevio.apps.member.utils;

import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.member.bean.EcashInviteFriendList;
import com.zentevio.apps.member.bean.EcashUser;
import com.zentevio.apps.member.bean.EncryptData;
import com.zentevio.apps.member.bean.ResponseBase;

public interface MemberService {

	/**
	 * The encryptParam name matches the value that EncryptData exposes through getEncryptParam,
	 * which the implementation derives from plain text with doEncryptData.
	 */
	EcashUser doLogin(String accountNo, String encryptParam, ChannelAuth channelAuth);

	EcashUser doRegister(ChannelAuth channelAuth, String firstName, String lastName, String ccpwdHint,
			String email, String passWord, String countryCode, String memberType, String flag3,
			String phone, String inviteCode);

	EcashUser doPhoneRegister(String countryCode, String surName, String firstName, String passWord, String mobile,
			String flag, String inviteCode);
	
	EcashUser doOtherRegister(ChannelAuth channelAuth, String firstName, String lastName, String inviteCode, String otherId,
			String memberType, String fromClient, String countryCode, String applicationName, String loginByOtherApp);

	EcashUser doUpdateUserPassword(String oldPassWord, String encryptParam, String accountNo);

	EcashUser doUpdateUserInfomation(String accountNo, String surname, String firstname, String ccpwdHint,
			String phone, String email, String gender, String marSta);

	/**
	 * The paging values arrive as strings, not numbers.
	 */
	EcashInviteFriendList searchInvitedFriends(String startPage, String pageSize, String email);

	ResponseBase sendInviteEmail(String toMailAddress, String memberNo, String surname, String firstname,
			String email);

	/**
	 * Signs in with an identifier from another application instead of a password. The
	 * implementation sends both strings in one SOAP request and builds the user from the reply.
	 */
	EcashUser doLoginByOtherApp(String otherId, String loginByOtherApp, ChannelAuth channelAuth);

	ResponseBase findPassword(String accountNo, String memberType, String fromClient, String countryCode,
			String applicationName);
	
	/**
	 * encrypt data by specified key
	 */
	EncryptData doEncryptData(String key,String data);
}
