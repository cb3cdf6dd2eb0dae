/*
 * Turns a reply XML string into a PayMmsResponse in one pass over pull-parser events. The response
 * object is created on the start-document event. After that, each text event is copied into it
 * according to the most recently opened tag: responseCode, responseMsg or token. Any parser or
 * reader error is rethrown as a CommException with a fixed message, and the reader is closed
 * whenever it was opened.
 */
package com.brilavia.interfaceVo.paymms;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 支付发送短信Puller
 *
 */
public class PayMmsPuller {
	public static PayMmsResponse xml2Object(PayMmsRequest request,
			String xmlString) throws CommException {
		StringReader stringReader = null;
		try {
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance()
					.newPullParser();
			stringReader = new StringReader(xmlString);
			xmlPullParser.setInput(stringReader);
			int eventType = xmlPullParser.getEventType();// 事件类型

			PayMmsResponse queryCardInfoResponse = null;
			String nodeName = null;
			while (XmlPullParser.END_DOCUMENT != eventType) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					queryCardInfoResponse = new PayMmsResponse();
					break;
				case XmlPullParser.START_TAG:
					// nodeName keeps the last opened tag and is cleared on END_TAG, so text
					// after a closing tag is not credited to the previous element.
					nodeName = xmlPullParser.getName();
					break;
				case XmlPullParser.END_TAG:
					if ("message".equals(xmlPullParser.getName())) {
					}
					nodeName = null;
					break;
				case XmlPullParser.TEXT:
					String nodeValue = xmlPullParser.getText();
					// Tags are matched by name only, so an element with one of these names at any
					// depth sets the field.
					if ("responseCode".equals(nodeName)) {
						queryCardInfoResponse.setResponseCode(nodeValue);
						// Code 96 gets a fixed retry message. A responseMsg element later in the
						// document overwrites it, and it overwrites an earlier one.
						if (nodeValue.equals("96")) {
							queryCardInfoResponse.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(nodeName)) {
						queryCardInfoResponse.setResponseMsg(nodeValue);
					}else if("token".equals(nodeName)){
						queryCardInfoResponse.setToken(nodeValue);
					}
					break;
				}
				eventType = xmlPullParser.next();
			}
			return queryCardInfoResponse;
		} catch (Exception e) {
			throw new CommException("Response invalid xml String");
		} finally {
			if (stringReader != null) {
				stringReader.close();
			}
		}
	}
}
