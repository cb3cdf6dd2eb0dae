/*
 * Sends an order-check request through the base broker service. convertToXml builds the msgContent
 * block, signs exactly that text, and wraps it with the request's public part in a message
 * envelope. extractResult passes the reply text to OrderCheckPuller. getResponse turns a
 * CommException into a response holding the exception's code and message instead of throwing it.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class OrderCheckService extends BaseXmlOaBrokerService<OrderCheckRequest, OrderCheckResponse> {
	/**
	 * Written by getResponse and read by extractResult, so all calls on one instance share it.
	 */
	private OrderCheckRequest hisRequest;

	public OrderCheckResponse getResponse(OrderCheckRequest request, String userPrivateKey) {
		OrderCheckResponse response = null;
		try {
			hisRequest = request;
			response = super.sendRequest(request, userPrivateKey);
		} catch (CommException e) {
			// Failure path: the caller still gets a response object, with its code and message
			// taken from the exception.
			response = new OrderCheckResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(OrderCheckRequest request) {
		// Elements follow a fixed order: orderId, amt, productName, total, merchantDisplayName,
		// unitPrice, merchantOrderTime, orderSign. Null fields are omitted, and values are
		// appended with XML special characters escaped.
		StringBuilder sb = new StringBuilder();
		sb.append("<msgContent>");
		// Example: orderId "A&1" and amt "100", with every other field null, give
		// <msgContent><orderId>A&amp;1</orderId><amt>100</amt></msgContent>.
		if (request.getOrderId() != null) {
			sb.append("<orderId>");
			sb.append(escapeXml(request.getOrderId()));
			sb.append("</orderId>");
		}

		if (request.getAmt() != null) {
			sb.append("<amt>");
			sb.append(escapeXml(request.getAmt()));
			sb.append("</amt>");
		}
		if (request.getProductName() != null) {
			sb.append("<productName>");
			sb.append(escapeXml(request.getProductName()));
			sb.append("</productName>");
		}

		if (request.getTotal() != null) {
			sb.append("<total>");
			sb.append(escapeXml(request.getTotal()));
			sb.append("</total>");
		}

		if (request.getMerchantDisplayName() != null) {
			sb.append("<merchantDisplayName>");
			sb.append(escapeXml(request.getMerchantDisplayName()));
			sb.append("</merchantDisplayName>");
		}

		if (request.getUnitPrice() != null) {
			sb.append("<unitPrice>");
			sb.append(escapeXml(request.getUnitPrice()));
			sb.append("</unitPrice>");
		}

		if (request.getMerchantOrderTime() != null) {
			sb.append("<merchantOrderTime>");
			sb.append(escapeXml(request.getMerchantOrderTime()));
			sb.append("</merchantOrderTime>");
		}

		if (request.getOrderSign() != null) {
			sb.append("<orderSign>");
			sb.append(escapeXml(request.getOrderSign()));
			sb.append("</orderSign>");
		}
		sb.append("</msgContent>");
		// The signature is computed over the escaped text just built, so changing element order or
		// escaping changes it. It is set on the request before getPublicMsg is called.
		String sign=PCIKeyTool.signWithUserPrivateKey(sb.toString());
		request.setSign(sign);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<message  xmlns=\"https://mobile.99bill.com/payment\">"
				+ request.getPublicMsg() + sb + "</message>";
	}

	/**
	 * Escapes only &, < and >, replacing & first so that the & inside the other entities is not
	 * escaped twice; for example, "a<b&c" becomes "a&lt;b&amp;c".
	 */
	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	@Override
	protected OrderCheckResponse extractResult(String xml) throws CommException {
		return OrderCheckPuller.xml2Object(hisRequest, xml);
	}
}
