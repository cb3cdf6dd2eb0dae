/*
 * Parses the bank-binding query reply into a BankBindResponse with an XML pull parser, passing the
 * text of each known element to the matching setter. It reads only a flat set of elements. It has
 * no checkMapList handling and does not read authBankNames or authDebitBankNames, so those stay
 * unset with this parser. currentName is cleared on every closing tag, so text after a closing tag
 * is ignored. Any parsing exception becomes a CommException with a fixed message.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindPuller {

	public static BankBindResponse xml2Object(BankBindRequest request, String xmlString) throws CommException {

		XmlPullParser parser = null;
		BankBindResponse response = null;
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
					response = new BankBindResponse();
					break; 
				case XmlPullParser.START_TAG:
					currentName = parser.getName();
					break;
				case XmlPullParser.TEXT:
					String text = parser.getText();
					// Element names are compared exactly. Text of an element not in this chain is
					// dropped, and a repeated element overwrites the earlier value.
					if ("responseCode".equals(currentName)) {
						response.setResponseCode(text);
					}else if("responseMsg".equals(currentName)){
						response.setResponseMsg(text);
					}else if("shortPans".equals(currentName)){
						response.setShortPans(text);
					}else if("shortPhones".equals(currentName)){
						response.setShortPhones(text);
					}else if("bankIds".equals(currentName)){
						response.setBankIds(text);
					}else if("authBankIds".equals(currentName)){
						response.setAuthBankIds(text);
					}else if("cardIds".equals(currentName)){
						response.setCardIds(text);
					}else if("lastUsedTimes".equals(currentName)){
						response.setLastUsedTimes(text);
					}else if("authDebitBankIds".equals(currentName)){
						response.setAuthDebitBankIds(text);
					}else if("cardTypes".equals(currentName)){
						response.setCardTypes(text);
					}
					break;
				case XmlPullParser.END_TAG:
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
