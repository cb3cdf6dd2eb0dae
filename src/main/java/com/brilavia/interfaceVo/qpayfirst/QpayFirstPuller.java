/*
 * Parses a pay reply XML string into a QpayFirstResponse in one pass over pull-parser events. The
 * response is created on the start-document event. Text events are routed by the last opened tag,
 * and only text under responseCode and responseMsg is stored. Any parser or reader failure becomes
 * a CommException with a fixed message, and the reader is closed in the finally block when it was
 * created.
 */
package com.brilavia.interfaceVo.qpayfirst;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QpayFirstPuller {

	public static QpayFirstResponse xml2Object(QpayFirstRequest request, String xmlString) throws CommException {
		StringReader stringReader = null;
		try {
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			stringReader = new StringReader(xmlString);
			xmlPullParser.setInput(stringReader);
			int eventType = xmlPullParser.getEventType();// 事件类型
			
			QpayFirstResponse queryCardInfoResponse = null;
			String nodeName = null;
			while (XmlPullParser.END_DOCUMENT != eventType) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					queryCardInfoResponse = new QpayFirstResponse();
					break;
				case XmlPullParser.START_TAG:
					// Last opened tag name; reset on END_TAG, so trailing text maps to no
					// element.
					nodeName = xmlPullParser.getName();
					break;
				case XmlPullParser.END_TAG:
					nodeName = null;
					if ("message".equals(xmlPullParser.getName())) {
					}
					break;
				case XmlPullParser.TEXT:
					String nodeValue = xmlPullParser.getText();
					// Matching is by tag name only, so these elements set the fields wherever they
					// appear in the document.
					if ("responseCode".equals(nodeName)) {
						queryCardInfoResponse.setResponseCode(nodeValue);
						// Code 96 replaces the message with a fixed retry text. Whichever of this
						// and a responseMsg element comes later in the document wins.
						if(nodeValue.equals("96")){
							queryCardInfoResponse.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(nodeName)) {
						queryCardInfoResponse.setResponseMsg(nodeValue);
					}else if("token".equals(nodeName)){
					}
					break;
				default: 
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
