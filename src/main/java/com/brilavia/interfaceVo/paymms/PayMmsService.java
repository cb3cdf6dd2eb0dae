/*
 * Sends a PayMmsRequest through the inherited sendRequest of BaseXmlOaBrokerService and returns a
 * PayMmsResponse. The convertToXml override builds the signed XML body from the request. The
 * extractResult override parses the reply with PayMmsPuller. Failures reported as CommException
 * come back as a response object rather than an exception.
 */
package com.brilavia.interfaceVo.paymms;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * 支付使用的服务
 *
 */
public class PayMmsService extends
		BaseXmlOaBrokerService<PayMmsRequest, PayMmsResponse> {

	/**
	 * Set by getResponse before sending, because extractResult receives only the reply text and
	 * passes this request on to PayMmsPuller.
	 */
	protected PayMmsRequest request;

	public PayMmsResponse getResponse(PayMmsRequest request, String requestUrl) {
		PayMmsResponse response = null;
		try {
			this.request = request;
			response = super.sendRequest(request, requestUrl);
		} catch (CommException e) {
			// Copies the exception's code and message into a fresh response, so callers always
			// receive a response object from this method.
			response = new PayMmsResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}

	@Override
	protected String convertToXml(PayMmsRequest request) {
		StringBuilder message = new StringBuilder();
		message.append("<msgContent>");
		// Each string field is written only when non-null, in a fixed order, with its value
		// HTML-escaped. For example, an amt of "1&2" becomes "1&amp;2".
		if (request.getPhoneNo() != null) {
			message.append("<phoneNo>");
			message.append(TextUtils.htmlEncode(request.getPhoneNo()));
			message.append("</phoneNo>");
		}
		if (request.getCustomerId() != null) {
			message.append("<customerId>");
			message.append(TextUtils.htmlEncode(request.getCustomerId()));
			message.append("</customerId>");
		}
		if (request.getPan() != null) {
			message.append("<pan>");
			message.append(TextUtils.htmlEncode(request.getPan()));
			message.append("</pan>");
		}
		if (request.getShortPan() != null) {
			message.append("<shortPan>");
			message.append(TextUtils.htmlEncode(request.getShortPan()));
			message.append("</shortPan>");
		}
		if (request.getAmt() != null) {
			message.append("<amt>");
			message.append(TextUtils.htmlEncode(request.getAmt()));
			message.append("</amt>");
		}
		if (request.getOrderId() != null) {
			message.append("<orderId>");
			message.append(TextUtils.htmlEncode(request.getOrderId()));
			message.append("</orderId>");
		}
		// vaType is an int and is always written, without escaping.
		message.append("<vaType>");
		message.append(request.getVaType());
		message.append("</vaType>");
		if (request.getToken() != null) {
			message.append("<token>");
			message.append(TextUtils.htmlEncode(request.getToken()));
			message.append("</token>");
		}
		message.append("</msgContent>");
		// Signs exactly the finished msgContent text, so adding, removing or reordering fields
		// changes the signed bytes. The sign is stored on the request before getPublicMsg is
		// appended below.
		request.setSign(PCIKeyTool.signWithUserPrivateKey(message.toString()));
		StringBuilder requestMessgae = new StringBuilder();
		// The envelope is the XML declaration, then the message element holding the request's
		// public part followed by msgContent.
		requestMessgae
				.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
				.append("<message  xmlns=\"https://mobile.paysvc.example/payment\">")
				.append(request.getPublicMsg()).append(message)
				.append("</message>");
		return requestMessgae.toString();
	}

	@Override
	protected PayMmsResponse extractResult(String content) throws CommException {
		return PayMmsPuller.xml2Object(request, content);
	}
}
