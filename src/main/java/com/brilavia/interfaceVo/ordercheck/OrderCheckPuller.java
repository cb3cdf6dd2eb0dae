/*
 * Parses an order-check reply into an OrderCheckResponse with an XML pull parser, copying the text
 * of the responseCode, responseMsg and verifyResult elements into it. The current element name is
 * tracked from each start tag to its end tag, and all other elements are ignored.
 */
package com.brilavia.interfaceVo.ordercheck;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OrderCheckPuller {
	public static OrderCheckResponse xml2Object(OrderCheckRequest request, String xml) throws CommException {
		
		OrderCheckResponse response = null;
		String tag = null;
		StringReader sr = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser par = factory.newPullParser();
			sr = new StringReader(xml);
			par.setInput(sr);
			int evt = par.getEventType();
			while (XmlPullParser.END_DOCUMENT != evt) {
				switch (evt) {
				case XmlPullParser.START_DOCUMENT:
					response = new OrderCheckResponse();
					break;
				case XmlPullParser.START_TAG:
					tag = par.getName();
					break;
				case XmlPullParser.TEXT:
					String str = par.getText();

					if ("responseCode".equals(tag)) {
						response.setResponseCode(str);
						// Code "96" sets a fixed retry message, which a later responseMsg element
						// still overwrites.
						if (str.equals("96")) {
							response.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(tag)) {
						response.setResponseMsg(str);
					} else if ("verifyResult".equals(tag)) {
						response.setVerifyResult(str);
					}
					break;
				case XmlPullParser.END_TAG:
					if ("message".equals(par.getName())) {
					}
					// Reset so that whitespace between elements is not stored under the element
					// that just closed.
					tag = null;
					break;
				}
				evt = par.next();
			}
		} catch (Exception e) {
			// Any parser or input failure, a null xml included, is reported as this one
			// CommException.
			throw new CommException("Response invalid xml String");
		} finally {
			if (sr != null)
				sr.close();
		}
		return response;
	}
}
