/*
 * Reads a bind response XML string with a pull parser and copies the responseCode and responseMsg
 * text into a BankBindResponse, turning any parse error into a CommException.
 */
package com.brilavia.interfaceVo.bankbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindPuller {
	public static BankBindResponse xml2Object(BankBindRequest request, String xml) throws CommException {
		XmlPullParser pullParser = null;
		BankBindResponse bankBindResponse = null;

		StringReader sr = null;
		try {
			pullParser = XmlPullParserFactory.newInstance().newPullParser();
			sr = new StringReader(xml);
			pullParser.setInput(sr);

			int eventType = pullParser.getEventType();
			String tagName = null;
			String text = null;

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// Created at START_DOCUMENT, before any TEXT event, so the setters below never
					// receive a null response.
					bankBindResponse = new BankBindResponse();
					break;
				case XmlPullParser.START_TAG:
					// tagName is cleared at END_TAG, so whitespace text between tags is not credited
					// to the last opened tag. Such a TEXT event therefore cannot overwrite an
					// earlier value.
					tagName = pullParser.getName();
					break;
				case XmlPullParser.END_TAG:
					tagName = null;
					break;
				case XmlPullParser.TEXT:
					text = pullParser.getText();
					if ("responseCode".equals(tagName)) {
						bankBindResponse.setResponseCode(text);
						// Code "96" swaps in a fixed retry message; a responseMsg element later in
						// the document replaces it, and an earlier one is replaced by it.
						if (text.equals("96")) {
							bankBindResponse.setResponseMsg("对不起，系统故障请重试！");
						}

					} else if ("responseMsg".equals(tagName)) {
						bankBindResponse.setResponseMsg(text);
					}

					break;
				}
				eventType = pullParser.next();
			}
		} catch (Exception e) {
			// Every failure, including a null xml string, ends here with the same fixed message.
			throw new CommException("Response invalid xml String");
		} finally {
			if (sr != null) {
				sr.close();
			}
		}
		return bankBindResponse;

	}
}
