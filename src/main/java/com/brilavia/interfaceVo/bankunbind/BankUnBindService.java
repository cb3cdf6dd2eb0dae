/*
 * Sends a bank-unbind request through the base broker service and maps the reply back.
 * convertToXml builds and signs a msgContent block from the request's non-null fields, then wraps
 * it with the request's public part in a message envelope. extractResult hands the reply text to
 * BankUnBindPuller. getResponse does not let a CommException escape; it turns one into a response
 * that carries the exception's code and message.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.base.BaseXmlOaBrokerService;
import com.brilavia.base.CommException;
import com.brilavia.tools.orgss.PCIKeyTool;

public class BankUnBindService extends BaseXmlOaBrokerService<BankUnBindRequest, BankUnBindResponse> {
	/**
	 * Set by getResponse and read by extractResult, so an instance holds only its latest request.
	 */
	private BankUnBindRequest hisRequest;

	public BankUnBindResponse getResponse(BankUnBindRequest request, String userPrivateKey) {
		BankUnBindResponse response = null;
		try {
			hisRequest = request;
			response = super.sendRequest(request, userPrivateKey);
		} catch (CommException e) {
			// Failure path: the caller still gets a response object instead of an exception.
			response = new BankUnBindResponse();
			response.setResponseCode(e.getCode());
			response.setResponseMsg(e.getMessage());
		}

		return response;
	}

	@Override
	protected String convertToXml(BankUnBindRequest request) {
		StringBuilder sb = new StringBuilder();
		sb.append("<msgContent>");

		// Example: shortPan "1234" and bankId "B1", with both plural fields null, give
		// <msgContent><shortPan>1234</shortPan><bankId>B1</bankId></msgContent>.
		if (request.getShortPan() != null) {
			sb.append("<shortPan>");
			sb.append(request.getShortPan());
			sb.append("</shortPan>");
		}
		if (request.getBankId() != null) {
			sb.append("<bankId>");
			sb.append(request.getBankId());
			sb.append("</bankId>");
		}

		if (request.getShortPans() != null) {
			sb.append("<shortPans>");
			sb.append(request.getShortPans());
			sb.append("</shortPans>");
		}

		if (request.getBankIds() != null) {
			sb.append("<bankIds>");
			sb.append(request.getBankIds());
			sb.append("</bankIds>");
		}

		sb.append("</msgContent>");
		// The signature covers only the msgContent text built above, and it is stored on the
		// request before getPublicMsg is read.
		String sign=PCIKeyTool.signWithUserPrivateKey(sb.toString());
		request.setSign(sign);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "<message  xmlns=\"https://mobile.99bill.com/payment\">"
				+ request.getPublicMsg() + sb + "</message>";
	}

	@Override
	protected BankUnBindResponse extractResult(String xml) throws CommException {
		return BankUnBindPuller.xml2Object(hisRequest, xml);
	}
}
