/*
 * Builds, signs and sends a pay request, then turns the XML reply into a QpayFirstResponse.
 * getResponse keeps the request in a field and hands it to the inherited sendRequest. The
 * convertToXml override supplies the body, and the extractResult override parses the reply with
 * QpayFirstPuller using the kept request. Failures raised as CommException reach the caller as a
 * response carrying that exception's code and message.
 */
package com.brilavia.interfaceVo.qpayfirst;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.FusionField;
import com.brilavia.tools.orgss.PCIKeyTool;

/**
 * 支付的服务
 *
 */
public class QpayFirstService extends
		BaseXmlOaBrokerService<QpayFirstRequest, QpayFirstResponse> {

	/**
	 * Assigned by getResponse before sending, since extractResult only gets the reply text and
	 * needs the request for QpayFirstPuller.
	 */
	protected QpayFirstRequest request;

	public QpayFirstResponse getResponse(QpayFirstRequest request, String requestUrl) {
		QpayFirstResponse response = null;
		try {
			this.request = request;
			response = super.sendRequest(request, requestUrl);
		} catch (CommException e) {
			// A CommException is turned into a response with the same code and message, so this
			// method does not throw it.
			response = new QpayFirstResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}
		return response;
	}

	@Override
	protected String convertToXml(QpayFirstRequest request) {
		StringBuilder message = new StringBuilder();
		message.append("<msgContent>");
		// Fields are skipped when null or empty, so an empty string produces no element at all.
		// PayMmsService differs here, since it still writes empty elements.
		if (!TextUtils.isEmpty(request.getPan())) {
			message.append("<pan>");
			message.append(TextUtils.htmlEncode(request.getPan()));
			message.append("</pan>");
		}
		if (!TextUtils.isEmpty(request.getPhoneNo())) {
			message.append("<phoneNo>");
			message.append(TextUtils.htmlEncode(request.getPhoneNo()));
			message.append("</phoneNo>");
		}
		if (!TextUtils.isEmpty(request.getToken())) {
			message.append("<token>");
			message.append(TextUtils.htmlEncode(request.getToken()));
			message.append("</token>");
		}
		// idType is an int and is always written, so an unset value appears as 0.
		message.append("<idType>");
		message.append(request.getIdType());
		message.append("</idType>");
		if (!TextUtils.isEmpty(request.getId())) {
			message.append("<id>");
			message.append(TextUtils.htmlEncode(request.getId()));
			message.append("</id>");
		}
		if (!TextUtils.isEmpty(request.getHolderName())) {
			message.append("<holderName>");
			message.append(TextUtils.htmlEncode(request.getHolderName()));
			message.append("</holderName>");
		}
		// The card verification value and expiry depend on the FusionField.isCreditCardPay flag as
		// well as on being non-empty, so that flag must be set before this runs.
		if (!TextUtils.isEmpty(request.getCvv2()) && FusionField.isCreditCardPay) {
			message.append("<cvv2>");
			message.append(TextUtils.htmlEncode(request.getCvv2()));
			message.append("</cvv2>");
		}
		if (!TextUtils.isEmpty(request.getExpireDate()) && FusionField.isCreditCardPay) {
			 message.append("<expireDate>");
			 message.append(TextUtils.htmlEncode(request.getExpireDate()));
			 message.append("</expireDate>");

		}
		if (!TextUtils.isEmpty(request.getOrderId())) {

			message.append("<orderId>");
			message.append(TextUtils.htmlEncode(request.getOrderId()));
			message.append("</orderId>");
		}
		if (!TextUtils.isEmpty(request.getAmt())) {
			message.append("<amt>");
			message.append(TextUtils.htmlEncode(request.getAmt()));
			message.append("</amt>");
		}
		if (!TextUtils.isEmpty(request.getValidateCode())) {
			message.append("<validateCode>");
			message.append(TextUtils.htmlEncode(request.getValidateCode()));
			message.append("</validateCode>");
		}

		if (!TextUtils.isEmpty(request.getProductName())) {
			message.append("<productName>");
			message.append(TextUtils.htmlEncode(request.getProductName()));
			message.append("</productName>");

		}

		if (!TextUtils.isEmpty(request.getTotal())) {
			message.append("<total>");
			message.append(TextUtils.htmlEncode(request.getTotal()));
			message.append("</total>");
		}

		if (!TextUtils.isEmpty(request.getTermTxnTime())) {
			message.append("<termTxnTime>");
			message.append(TextUtils.htmlEncode(request.getTermTxnTime()));
			message.append("</termTxnTime>");
		}

		message.append("</msgContent>");
		// Signs exactly the finished msgContent text, so any change to which fields are written or
		// their order changes what is signed. The sign is stored on the request before
		// getPublicMsg is appended.
		request.setSign(PCIKeyTool.signWithUserPrivateKey(message.toString()));
		StringBuilder requestMessgae = new StringBuilder();
		// The envelope is the XML declaration, then the message element containing the request's
		// public part followed by msgContent.
		requestMessgae
				.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
				.append("<message  xmlns=\"https://mobile.paysvc.example/payment\">")
				.append(request.getPublicMsg()).append(message)
				.append("</message>");
		return requestMessgae.toString();
	}

	@Override
	protected QpayFirstResponse extractResult(String content) throws CommException {
		return QpayFirstPuller.xml2Object(request, content);
	}
}
