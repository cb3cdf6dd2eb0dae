/*
 * Holds the common fields shared by requests and renders them as a run of XML elements.
 * getPublicMsg writes each non-null string field as <name>value</name> in a fixed order and skips
 * null fields entirely. It then always adds a deviceInfo block with mac, imei and imsi taken from
 * the attached MessageDevice. The private key bytes are kept alongside but are never written into
 * that output.
 */
package com.brilavia;

import com.brilavia.interfaceVo.comm.MessageDevice;

/**
 * 此类统一规划所有的接口中出现的公共字段 ，在这些字段发生变化时，只需要在这里修改
 * 
 */
public class BaseRequest {
	private String version;
	private String appVersion;
	private String reqTime;
	private String bizType;
	private String signType;
	private String mebCode;
	private String sign;
	private MessageDevice device;
	private String partnerUserId;
	private String certNo;// 用户证件号
	private String merchantId;//商户ID
	private String publicMsg;//公共字段
	
	/**
	 * The array is handed out and stored as is, so the caller and this object share the same
	 * bytes.
	 */
	private byte[] privateKey;//私钥

	public byte[] getPrivateKey() {
		return privateKey;
	}

	public void setPrivateKey(byte[] privateKey) {
		this.privateKey = privateKey;
	}

	/**
	 * Worked example: appVersion "1.0", bizType "B" and every other string null give
	 * <appVersion>1.0</appVersion><bizType>B</bizType> followed by the deviceInfo block.
	 * appVersion comes before version even though the fields are declared the other way round.
	 */
	public String getPublicMsg() {
		StringBuilder sb = new StringBuilder();
		if (getAppVersion()!= null) {
			sb.append("<appVersion>");
			sb.append(getAppVersion());
			sb.append("</appVersion>");
		}
		
		if (getVersion() != null) {
			sb.append("<version>");
			sb.append(getVersion());
			sb.append("</version>");
		}
		if (getReqTime() != null) {
			sb.append("<reqTime>");
			sb.append(getReqTime());
			sb.append("</reqTime>");
		}
		
		if (getBizType()!= null) {
			sb.append("<bizType>");
			sb.append(getBizType());
			sb.append("</bizType>");
		}
		if (getSignType()!= null) {
			sb.append("<signType>");
			sb.append(getSignType());
			sb.append("</signType>");
		}
		if (getSign() != null) {
			sb.append("<sign>");
			sb.append(getSign());
			sb.append("</sign>");
		}
		if (getMebCode() != null) {
			sb.append("<mebCode>");
			sb.append(getMebCode());
			sb.append("</mebCode>");
		}
		if (getMerchantId() != null) {
			sb.append("<merchantId>");
			sb.append(getMerchantId());
			sb.append("</merchantId>");
		}
		if (getPartnerUserId() != null) {
			sb.append("<partnerUserId>");
			sb.append(getPartnerUserId());
			sb.append("</partnerUserId>");
		}
		if (getCertNo() != null) {
			sb.append("<certNo>");
			sb.append(getCertNo());
			sb.append("</certNo>");
		}
		// device must be set before this runs. Otherwise getDevice() returns null and this throws
		// NullPointerException. A null mac, imei or imsi is written as the text null.
		sb.append("<deviceInfo>")
				.append("<mac>").append(getDevice().getMac()).append("</mac>")
				.append("<imei>").append(getDevice().getImei()).append("</imei>").append("<imsi>").append(getDevice().getImsi()).append("</imsi>").append("</deviceInfo>");
		return sb.toString();
	}

	public void setPublicMsg(String publicMsg) {
		this.publicMsg = publicMsg;
	}

	public String getVersion() {
		return version;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getMebCode() {
		return mebCode;
	}

	public void setMebCode(String mebCode) {
		this.mebCode = mebCode;
	}

	public MessageDevice getDevice() {
		return device;
	}

	public void setDevice(MessageDevice device) {
		this.device = device;
	}

	public String getPartnerUserId() {
		return partnerUserId;
	}

	public void setPartnerUserId(String partnerUserId) {
		this.partnerUserId = partnerUserId;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
}
