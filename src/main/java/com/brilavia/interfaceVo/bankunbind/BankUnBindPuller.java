/*
 * Turns a bank-unbind reply document into a BankUnBindResponse by streaming it through an XML pull
 * parser. The name of the last opened element is remembered, and each text event is stored in the
 * response field that matches that name. Elements with other names are ignored. Any parse or read
 * failure surfaces as a single CommException.
 */
package com.brilavia.interfaceVo.bankunbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankUnBindPuller {
	public static BankUnBindResponse xml2Object(BankUnBindRequest request, String xml) throws CommException {
		BankUnBindResponse response = null;
		// Name of the element whose text is being read; it is null between elements.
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
					response = new BankUnBindResponse();
					break;
				case XmlPullParser.START_TAG:
					tag = par.getName();
					break;
				case XmlPullParser.TEXT:
					String str = par.getText();

					if ("responseCode".equals(tag)) {
						response.setResponseCode(str);
						// Code "96" replaces the message with a fixed retry notice, and a
						// responseMsg element that comes after it still overwrites that notice.
						if (str.equals("96")) {
							response.setResponseMsg("对不起，系统故障请重试！");
						}
					} else if ("responseMsg".equals(tag)) {
						response.setResponseMsg(str);
					} else if ("unbindResults".equals(tag)) {
						response.setUnbindResults(str);
					}

					// These checks sit outside the else-if chain, but the tag can match only one
					// name, so the effect is the same.
					if ("shortPans".equals(tag))
						response.setShortPans(str);
					if ("bankIds".equals(tag))
						response.setBankIds(str);
					break;
				case XmlPullParser.END_TAG:
					// Clearing the tag keeps whitespace text between elements from overwriting the
					// value just stored, such as the newline after </responseCode> being saved as
					// the code.
					tag = null;
					if ("message".equals(par.getName())) {
					}
					break;
				}
				evt = par.next();
			}
		} catch (Exception e) {
			// Every failure becomes this same CommException, including a null xml, which makes the
			// StringReader constructor throw, so the caller cannot tell the causes apart.
			throw new CommException("Response invalid xml String");
		} finally {
			if (sr != null)
				sr.close();
		}
		return response;
	}
}
