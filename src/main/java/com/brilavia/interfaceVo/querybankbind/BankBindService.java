/*
 * Sends a bank-binding query as signed XML and parses the reply through BankBindNewPuller.
 * getResponse stores the request for extractResult and calls the inherited sendRequest. A
 * CommException is converted into a response carrying its code and message.
 */
package com.brilavia.interfaceVo.querybankbind;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankBindService extends BaseXmlOaBrokerService<BankBindRequest, BankBindResponse>{

	private BankBindRequest request;

	// 公共调用
	public BankBindResponse getResponse(BankBindRequest request, String bizType){
		BankBindResponse response ;
		try {
			this.request = request;
			response =  super.sendRequest(request, bizType);
		} catch (CommException e) {
			response = new BankBindResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
			return response;
	}

	@Override
	protected String convertToXml(BankBindRequest request) {
		StringBuilder signMsg = new StringBuilder();
		signMsg.append("<msgContent>");
		// Only a null querySign is left out. An empty one is still sent as
		// <querySign></querySign>, unlike the isEmpty checks in QpaySecondService.
		if(request.getQuerySign()!=null){
			signMsg.append("<querySign>").append(TextUtils.htmlEncode(request.getQuerySign())).append("</querySign>");
		}
		signMsg.append("</msgContent>");
		// The exact msgContent text is signed and then appended unchanged after the public message
		// part, so the signed text and the sent text match.
		String sign = PCIKeyTool.signWithUserPrivateKey(signMsg.toString());
		request.setSign(sign);
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append("<message  xmlns=\"https://mobile.99bill.com/payment\">");
		sb.append(request.getPublicMsg());
		sb.append(signMsg);
		sb.append("</message>");
		return sb.toString();
	}

	@Override
	protected BankBindResponse extractResult(String result) throws CommException {
		return BankBindNewPuller.xml2Object(request,result);
	}
}
