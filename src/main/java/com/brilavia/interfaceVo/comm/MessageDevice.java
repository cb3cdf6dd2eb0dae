/*
 * Plain holder for a phone's MAC, IMEI and IMSI strings, with one getter and one setter per field
 * and no checks on their values.
 */
package com.brilavia.interfaceVo.comm;

/**
 * 设备信息
 * mac 手机设备mac地址
 * imei 设备 IMEI
 * imsi 设备 IMSI
 */
public class MessageDevice {	
	private String mac;
	private String imei;
	private String imsi;
	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

}
