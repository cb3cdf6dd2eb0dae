/*
 * Builds, signs and sends the combined bind-and-pay SMS request, then parses the reply with
 * BankBindAndPayMmsPuller. getResponse stores the request in lastRequest before sendRequest, so
 * extractResult can pass it to the parser. A CommException is converted into a response holding
 * its code and message. convertToXml first assembles the msgContent block and signs that exact
 * text. It then wraps the block with the XML declaration, the message element and the request's
 * public header.
 */
package com.brilavia.interfaceVo.bankbindandpaymms;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankbindAndPayMmsService extends BaseXmlOaBrokerService<BankbindAndPayMmsRequest, BankbindAndPayMmsResponse>{
	private BankbindAndPayMmsRequest lastRequest;
	
	public BankbindAndPayMmsResponse getResponse(BankbindAndPayMmsRequest request,String url) {
		BankbindAndPayMmsResponse response = null;
		try {
			lastRequest = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new BankbindAndPayMmsResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
	
		return response;
	}
	@Override
	protected String convertToXml(BankbindAndPayMmsRequest request) {
		StringBuilder msgContent = new StringBuilder();// 业务正文
		msgContent.append("<msgContent>");
		
		// Unlike in the bind service, these checks test only for null: an empty phoneNo still
		// produces <phoneNo></phoneNo>, and that empty element becomes part of the signed text.
		if (request.getPhoneNo() != null) {
			msgContent.append("<phoneNo>");
			msgContent.append(TextUtils.htmlEncode(request.getPhoneNo()));
			msgContent.append("</phoneNo>");
		}
		if (request.getCustomerId() != null) {
			msgContent.append("<customerId>");
			msgContent.append(TextUtils.htmlEncode(request.getCustomerId()));
			msgContent.append("</customerId>");
		}
		if (request.getPan() != null) {// 全卡号
			msgContent.append("<pan>");
			msgContent.append(TextUtils.htmlEncode(request.getPan()));
			msgContent.append("</pan>");
		}
		
		if (request.getShortPan() != null) {
			msgContent.append("<shortPan>");
			msgContent.append(TextUtils.htmlEncode(request.getShortPan()));
			msgContent.append("</shortPan>");
		}

		if (request.getAmt() != null) {
			msgContent.append("<amt>");
			msgContent.append(TextUtils.htmlEncode(request.getAmt()));
			msgContent.append("</amt>");
		}
		if (request.getOrderId() != null) {
			msgContent.append("<orderId>");
			msgContent.append(TextUtils.htmlEncode(request.getOrderId()));
			msgContent.append("</orderId>");
		}
		if (request.getBankId() != null) {
			msgContent.append("<bankId>");
			msgContent.append(TextUtils.htmlEncode(request.getBankId()));
			msgContent.append("</bankId>");
		}

		// Always written; an unset idType goes out as <idType>0</idType>.
		msgContent.append("<idType>");
		msgContent.append(request.getIdType());
		msgContent.append("</idType>");

		if (request.getId() != null) {
			msgContent.append("<id>");
			msgContent.append(TextUtils.htmlEncode(request.getId()));
			msgContent.append("</id>");
		}

		if (request.getHolderName() != null) {
			msgContent.append("<holderName>");
			msgContent.append(TextUtils.htmlEncode(request.getHolderName()));
			msgContent.append("</holderName>");
		}
		/**
		 * 信用卡有效期参数
		 */
		if (!TextUtils.isEmpty(request.getExpireDate())&&FusionField.isCreditCardPay) {
			msgContent.append("<expireDate>");
			msgContent.append(TextUtils.htmlEncode(request.getExpireDate()));
			msgContent.append("</expireDate>");
		}
		/**
		 * 信用卡Cvv2参数
		 */
		if (!TextUtils.isEmpty(request.getCvv2())&&FusionField.isCreditCardPay) {
			msgContent.append("<cvv2>");
			msgContent.append(TextUtils.htmlEncode(request.getCvv2()));
			msgContent.append("</cvv2>");
		}
		if (request.getToken() != null) {
			msgContent.append("<token>");
			msgContent.append(TextUtils.htmlEncode(request.getToken()));
			msgContent.append("</token>");
		}

		// vaType closes the block unconditionally. E.g. with only phoneNo "138" and amt "10" set,
		// the result is
		// <msgContent><phoneNo>138</phoneNo><amt>10</amt><idType>0</idType><vaType>0</vaType></msgContent>.
		msgContent.append("<vaType>");
		msgContent.append(request.getVaType());
		msgContent.append("</vaType>");
		msgContent.append("</msgContent>");
		// Signs the exact msgContent string before the envelope is built, so any change above to
		// order, escaping or which elements appear changes the signature. The sign is stored on
		// the request ahead of getPublicMsg.
		String sign = PCIKeyTool.signWithUserPrivateKey(msgContent.toString());
		request.setSign(sign);
		
		StringBuilder msg = new StringBuilder();// 请求正文
		msg.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		msg.append("<message  xmlns=\"https://mobile.payments.example/payment\">");
		msg.append(request.getPublicMsg());
		msg.append(msgContent);
		msg.append("</message>");
		return msg.toString();
	}

	@Override
	protected BankbindAndPayMmsResponse extractResult(String response)
			throws CommException {
		// Passes lastRequest, the request most recently given to getResponse on this instance.
		return BankBindAndPayMmsPuller.xml2Object(lastRequest, response);
	}

}
