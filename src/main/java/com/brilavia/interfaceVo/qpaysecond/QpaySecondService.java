/*
 * Sends a payment request built from QpaySecondRequest fields as signed XML and turns the reply
 * into a QpaySecondResponse. getResponse stores the request and then calls the inherited
 * sendRequest. convertToXml builds the request body, and extractResult hands the reply text to
 * QpaySecondPuller together with the stored request. A CommException from the exchange is returned
 * as a response carrying its code and message rather than being thrown; other exceptions are not
 * caught here.
 */
package com.brilavia.interfaceVo.qpaysecond;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

public class QpaySecondService extends BaseXmlOaBrokerService<QpaySecondRequest, QpaySecondResponse>{
	/**
	 * Set by getResponse before sendRequest and read by extractResult, so one instance holds only
	 * the request of its latest call.
	 */
	protected QpaySecondRequest request;

	// 公共调用
	public QpaySecondResponse getResponse(QpaySecondRequest request, String bizType){
		QpaySecondResponse response = null ;
		try {
			this.request = request;
			response =  super.sendRequest(request, bizType);
		} catch (CommException e) {
			response = new QpaySecondResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}

	@Override
	protected String convertToXml(QpaySecondRequest request) {
		// A field is written only when TextUtils.isEmpty is false, meaning it is neither null nor
		// "". Each value first goes through htmlEncode, which escapes characters such as < and &.
		// cvv2 also needs FusionField.isCreditCardPay to be true.
		StringBuilder signMsg = new StringBuilder();
		signMsg.append("<msgContent>");
		if(!TextUtils.isEmpty(request.getShortPan())){
			signMsg.append("<shortPan>").append(TextUtils.htmlEncode(request.getShortPan())).append("</shortPan>");
		}
		if(!TextUtils.isEmpty(request.getCvv2()) && FusionField.isCreditCardPay){
			signMsg.append("<cvv2>").append(TextUtils.htmlEncode(request.getCvv2())).append("</cvv2>");
		}
		if(!TextUtils.isEmpty(request.getOrderId())){
			signMsg.append("<orderId>").append(TextUtils.htmlEncode(request.getOrderId())).append("</orderId>");
		}
		if(!TextUtils.isEmpty(request.getAmt())){
			signMsg.append("<amt>").append(TextUtils.htmlEncode(request.getAmt())).append("</amt>");
		}
		if(!TextUtils.isEmpty(request.getValidateCode())){
			signMsg.append("<validateCode>").append(TextUtils.htmlEncode(request.getValidateCode())).append("</validateCode>");
		}
		if(!TextUtils.isEmpty(request.getToken())){
			signMsg.append("<token>").append(TextUtils.htmlEncode(request.getToken())).append("</token>");
		}
		
		if(!TextUtils.isEmpty(request.getProductName())){
			signMsg.append("<productName>").append(TextUtils.htmlEncode(request.getProductName())).append("</productName>");
		}
		if(!TextUtils.isEmpty(request.getTotal())){
			signMsg.append("<total>").append(TextUtils.htmlEncode(request.getTotal())).append("</total>");
		}
		if(!TextUtils.isEmpty(request.getTermTxnTime())){
			signMsg.append("<termTxnTime>").append(TextUtils.htmlEncode(request.getTermTxnTime())).append("</termTxnTime>");
		}
		
		signMsg.append("</msgContent>");
		// The signature covers exactly this msgContent string, and the same builder is appended
		// below, so the body sent matches what was signed. Changing the tags or encoding after
		// this point would break that match. setSign runs before getPublicMsg is appended.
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
	protected QpaySecondResponse extractResult(String result) throws CommException {
		return QpaySecondPuller.xml2Object(request,result);
	}
}
