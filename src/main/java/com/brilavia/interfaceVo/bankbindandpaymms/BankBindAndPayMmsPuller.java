/*
 * Parses the combined bind-and-pay SMS response XML with a pull parser, copying responseCode,
 * responseMsg and token text into a BankbindAndPayMmsResponse; any failure becomes a
 * CommException.
 */
package com.brilavia.interfaceVo.bankbindandpaymms;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindAndPayMmsPuller {
	public static BankbindAndPayMmsResponse xml2Object(BankbindAndPayMmsRequest request, String xml)
			throws CommException {
		XmlPullParser pullParser = null;
		// 根据xml返回的对象
		BankbindAndPayMmsResponse bankbindAndPayMmsResponse = null;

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
					bankbindAndPayMmsResponse = new BankbindAndPayMmsResponse();
					break;
				case XmlPullParser.START_TAG:
					// Cleared again at END_TAG, so whitespace between elements is not credited to
					// the previous tag and cannot overwrite its value.
					tagName = pullParser.getName();
					break;
				case XmlPullParser.END_TAG:
					tagName = null;
					break;
				case XmlPullParser.TEXT:
					text = pullParser.getText();
					if ("responseCode".equals(tagName)) {
						bankbindAndPayMmsResponse.setResponseCode(text);
						// Code "96" sets a fixed retry message, which a responseMsg element
						// appearing after responseCode overwrites.
						if (text.equals("96")) {
							bankbindAndPayMmsResponse.setResponseMsg("对不起，系统故障请重试！");
						}

					} else if ("responseMsg".equals(tagName)) {
						bankbindAndPayMmsResponse.setResponseMsg(text);
					} else if ("token".equals(tagName)){
						bankbindAndPayMmsResponse.setToken(text);
					}

					break;
				}
				eventType = pullParser.next();
			}
		} catch (Exception e) {
			// Any parse error, or a null xml string, surfaces here with a single fixed message.
			throw new CommException("Response invalid xml String");
		} finally {
			if (sr != null) {
				// Closed in finally, so the reader is released on success and on failure alike.
				sr.close();
			}
		}
		return bankbindAndPayMmsResponse;

	}
}
