/*
 * Parses the XML reply of a QpaySecondService call into a QpaySecondResponse by walking
 * pull-parser events. The name of the element last opened is kept in currentName, so the next text
 * event can be routed to responseCode or responseMsg. Text of any other element is ignored. Any
 * exception thrown while parsing becomes a CommException with a fixed message.
 */
package com.brilavia.interfaceVo.qpaysecond;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class QpaySecondPuller {

	public static QpaySecondResponse xml2Object(QpaySecondRequest request, String xmlString) throws CommException {

		XmlPullParser parser = null;
		QpaySecondResponse response = null;
		StringReader stringReader = null;

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			stringReader = new StringReader(xmlString);
			parser.setInput(stringReader);
			int eventType = parser.getEventType();
			String currentName = null;
			while (XmlPullParser.END_DOCUMENT != eventType) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					response = new QpaySecondResponse();
					break;
				case XmlPullParser.START_TAG:
					currentName = parser.getName();
					break;
				case XmlPullParser.TEXT:
					String text = parser.getText();
					if ("responseCode".equals(currentName)) {
						response.setResponseCode(text);
						// A responseCode of 96 fills in a fixed retry message. A responseMsg
						// element that comes later in the document still overwrites it, because
						// values are applied in document order.
						if (text.equals("96")) {
							response.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(currentName)) {
						response.setResponseMsg(text);
					}
					break;
				case XmlPullParser.END_TAG:
					// Clearing the name on every closing tag keeps whitespace text between
					// elements from being stored as a value.
					currentName = null;
					if ("message".equals(parser.getName())) {
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			throw new CommException("Response invalid xml String");
		} finally {
			if (stringReader != null)
				stringReader.close();
		}
		return response;
	}

}
