/*
 * Sends the public-key upload request through the inherited sendRequest and returns its reply.
 * getResponse records the request in lastRequest before sending, and extractResult passes it,
 * together with the reply text, to UploadPubKeyPuller. convertToXml builds the outgoing message. A
 * CommException is not thrown to the caller; it is turned into a response that carries the
 * exception's code and message.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import android.text.TextUtils;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;

public class UploadPubKeyService extends BaseXmlOaBrokerService<UploadPubKeyRequest, UploadPubKeyResponse> {
	/**
	 * Set on every getResponse call and read in extractResult, so it holds only the most recent
	 * request made on this instance.
	 */
	private UploadPubKeyRequest lastRequest;

	/**
	 * 获取返回对象.
	 * 
	 * @param objRequest
	 *            请求对象
	 * @param url
	 *            商户请求url
	 * @return 接口返回对象
	 */
	public UploadPubKeyResponse getResponse(UploadPubKeyRequest objRequest, String url) {
		UploadPubKeyResponse objResp = null;
		try {
			// Assigned before sending so that extractResult can see this call's request.
			this.lastRequest = objRequest;
			objResp = super.sendRequest(objRequest, url);
		} catch (CommException e) {
			// Callers therefore check the response code instead of catching an exception. For
			// example, a parse failure yields a response whose message is the puller's "Response
			// invalid xml String".
			objResp = new UploadPubKeyResponse();
			objResp.setResponseCode(e.getCode());
			objResp.setResponseMsg(e.getMessage());
		}
		return objResp;
	}
	
	@Override
	protected String convertToXml(UploadPubKeyRequest objRequest) {
		StringBuilder sb = new StringBuilder();
		// Each optional field is written only when it is non-null; an empty string still produces
		// an empty element.
		sb.append("<msgContent>");
		if(null != objRequest.getBizSignType()){
			sb.append("<bizSignType>").append(objRequest.getBizSignType()).append("</bizSignType>");
		}
		if(null != objRequest.getOrderId()){
			sb.append("<orderId>").append(objRequest.getOrderId()).append("</orderId>");
		}
		if(null != objRequest.getAmt()){
			sb.append("<amt>").append(objRequest.getAmt()).append("</amt>");
		}
		if(null != objRequest.getMerchantDisplayName()){
			// TextUtils.htmlEncode escapes characters such as & and < so that free-text names
			// cannot break the XML.
			sb.append("<merchantDisplayName>").append(TextUtils.htmlEncode(objRequest.getMerchantDisplayName())).append("</merchantDisplayName>");
		}
		if(null != objRequest.getProductName()){
			sb.append("<productName>").append(TextUtils.htmlEncode(objRequest.getProductName())).append("</productName>");
		}
		if(null != objRequest.getUnitPrice()){
			sb.append("<unitPrice>").append(objRequest.getUnitPrice()).append("</unitPrice>");
		}
		if(null != objRequest.getTotal()){
			sb.append("<total>").append(objRequest.getTotal()).append("</total>");
		}
		if(null != objRequest.getMerchantOrderTime()){
			sb.append("<merchantOrderTime>").append(objRequest.getMerchantOrderTime()).append("</merchantOrderTime>");
		}
		if(null != objRequest.getOrderSign()){
			sb.append("<orderSign>").append(objRequest.getOrderSign()).append("</orderSign>");
		}
		if(null != objRequest.getQuerySign()){
			sb.append("<querySign>").append(objRequest.getQuerySign()).append("</querySign>");
		}
		if(null != objRequest.getPubKey()){
			sb.append("<pubKey>").append(objRequest.getPubKey()).append("</pubKey>");
		}
		sb.append("</msgContent>");
		StringBuilder sbXml = new StringBuilder();
		// The envelope order is the XML declaration, then the message element, then the common
		// header from getPublicMsg, and last msgContent.
		sbXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sbXml.append("<message  xmlns=\"https://mobile.paygate.example/payment\">");
		sbXml.append(objRequest.getPublicMsg());
		sbXml.append(sb);
		sbXml.append("</message>");
		return sbXml.toString();
	}

	@Override
	protected UploadPubKeyResponse extractResult(String strXml) throws CommException {
		return UploadPubKeyPuller.xml2Object(lastRequest,strXml);
	}
}
