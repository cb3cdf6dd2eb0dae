/*
 * Serializable bean that groups a channel's code, password and user with details about the calling
 * client: IP address, token, device, language, OS version, model, device name, cell location and
 * app version. Every field is a String with a plain getter and setter. There is no validation, no
 * default and no derived value, so a new instance has all twelve fields null and anything stored
 * is returned unchanged.
 */
package com.zentevio.apps.bean;

import java.io.Serializable;

/**
 * 渠道认证信息：渠道号、密码、用户及终端信息
 */
public class ChannelAuth implements Serializable {
	/**
	 * Explicit value, so changing fields does not change the class identifier Java compares on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;
	/**
	 * Kept as a String like the other fields, and included when the object is serialized.
	 */
	private String channelPwd;
	private String channelUser;
	private String clientIp;
	private String clientToken;
	private String device;
	private String language;
	private String osVersion;
	private String deviceModel;
	private String deviceName;
	private String cellLocation;
	private String appVersion;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelPwd() {
		return channelPwd;
	}

	public void setChannelPwd(String channelPwd) {
		this.channelPwd = channelPwd;
	}

	public String getChannelUser() {
		return channelUser;
	}

	public void setChannelUser(String channelUser) {
		this.channelUser = channelUser;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getClientToken() {
		return clientToken;
	}

	public void setClientToken(String clientToken) {
		this.clientToken = clientToken;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getCellLocation() {
		return cellLocation;
	}

	public void setCellLocation(String cellLocation) {
		this.cellLocation = cellLocation;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
}
