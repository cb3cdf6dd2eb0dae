package com.brilavia.interfaceVo.bankbind;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * Builds, signs and sends a bank card bind request, then parses the reply with BankBindPuller.
 * getResponse records the request in lastRequest before calling sendRequest, and extractResult
 * hands that stored request to the parser. A CommException is turned into a response carrying its
 * code and message, so callers get a response object instead of that exception.
 */
public class BankBindService extends BaseXmlOaBrokerService<BankBindRequest, BankBindResponse>{
	private BankBindRequest lastRequest;
	public BankBindResponse getResponse(BankBindRequest request,String url) {
		BankBindResponse response = null;
		try {
			lastRequest = request;
			response = super.sendRequest(request, url);
		} catch (CommException e) {
			response = new BankBindResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}
	
	@Override
	protected String convertToXml(BankBindRequest request) {
		StringBuilder msgContent = new StringBuilder();// 业务正文
		
		msgContent.append("<msgContent>");
		
		// Null or empty fields produce no element, and values go through htmlEncode so characters
		// such as < and & cannot break the XML. E.g. pan "6222", bankId "01", idType 1 and isBind
		// 1 with the rest unset give
		// <msgContent><pan>6222</pan><bankId>01</bankId><idType>1</idType><isBind>1</isBind></msgContent>.
		if (!TextUtils.isEmpty(request.getPan())) {
			msgContent.append("<pan>");
			msgContent.append(TextUtils.htmlEncode(request.getPan()));
			msgContent.append("</pan>");
		}
		if (!TextUtils.isEmpty(request.getBankId())) {
			msgContent.append("<bankId>");
			msgContent.append(TextUtils.htmlEncode(request.getBankId()));
			msgContent.append("</bankId>");
		}
		if (!TextUtils.isEmpty(request.getPhoneNo())) {
			msgContent.append("<phoneNo>");
			msgContent.append(TextUtils.htmlEncode(request.getPhoneNo()));
			msgContent.append("</phoneNo>");
		}
		msgContent.append("<idType>");
		msgContent.append(request.getIdType());
		msgContent.append("</idType>");
		if (!TextUtils.isEmpty(request.getId())) {
			msgContent.append("<id>");
			msgContent.append(TextUtils.htmlEncode(request.getId()));
			msgContent.append("</id>");
		}
		
		if (!TextUtils.isEmpty(request.getHolderName())) {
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
		msgContent.append("<isBind>");
		msgContent.append(request.getIsBind());
		msgContent.append("</isBind>");
		
		msgContent.append("</msgContent>");
		// The signature covers exactly this msgContent string, so any change to element order,
		// escaping or omission rules changes what is signed. It is stored on the request before
		// getPublicMsg is read.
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
	protected BankBindResponse extractResult(String response)
			throws CommException {
		return BankBindPuller.xml2Object(lastRequest,response);
	}

	
}
