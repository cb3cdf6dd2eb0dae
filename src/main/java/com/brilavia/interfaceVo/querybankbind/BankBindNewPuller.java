/*
 * Parses the bank-binding query reply into a BankBindResponse with an XML pull parser. Top-level
 * element text is copied onto the response by element name. A checkMapList element is consumed by
 * an inner loop that builds BankCheckInfoItem objects and stores them in a HashMap keyed by bank
 * id plus card type. Both loops share currentName, and the inner loop hands control back
 * positioned on the closing checkMapList tag. Any exception while parsing becomes a CommException
 * with a fixed message.
 */
package com.brilavia.interfaceVo.querybankbind;

import com.brilavia.base.CommException;
import com.brilavia.bean.BankCheckInfoItem;

import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankBindNewPuller {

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
			BankCheckInfoItem currentItem = null;
			// bankId and cardType keep the last text read for those elements anywhere in the list.
			// Each map key is therefore built from the values most recently seen when a checkMap
			// closes.
			String checkKey = null;
			String bankId = null;
			String cardType = null;
			HashMap<String, BankCheckInfoItem> map = null;

			while (XmlPullParser.END_DOCUMENT != eventType) {
				String text;
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					response = new BankBindResponse();
					break;
				case XmlPullParser.START_TAG:
					currentName = parser.getName();
					if ("checkMapList".equals(currentName)) { // 处理卡校验表
						// The map is attached to the response before it is filled, so the response
						// holds the same instance that the later puts write into. Without a
						// checkMapList element the response's map stays unset.
						map = new HashMap<String, BankCheckInfoItem>();
						response.setBankCheckInfosMap(map);
						eventType = parser.next();
						// Loops until an event that is not a start tag carries the name
						// checkMapList, which is its closing tag. Text events have a null name and
						// keep the loop going. After the break, the outer parser.next() moves past
						// that closing tag.
						while ((eventType == XmlPullParser.START_TAG) || !("checkMapList"
								.equals(parser.getName()))) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								currentName = parser.getName();
								if ("checkMap".equals(currentName)) {
									currentItem = new BankCheckInfoItem();
								}
								break;
							case XmlPullParser.TEXT:
								text = parser.getText();
								if ("bankId".equals(currentName)) {
									currentItem.setBankId(text);
									bankId = text;
								} else if ("cardType".equals(currentName)) {
									currentItem.setCardType(text);  
									cardType = text;
								} else if ("chnnelCode".equals(currentName)) {
									currentItem.setChnnelCode(text);

								} else if ("pan".equals(currentName)) {
									currentItem.setPan(text); 
								} else if ("cvv2".equals(currentName)) {
									currentItem.setCvv2(text);

								} else if ("expiredDate".equals(currentName)) {
									currentItem.setExpiredDate(text);
								}

								else if ("idType".equals(currentName)) {
									currentItem.setIdType(text);

								} else if ("idNumber".equals(currentName)) {
									currentItem.setIdNumber(text);

								} else if ("cardHolderName".equals(currentName)) {
									currentItem.setCardHolderName(text);

								} else if ("mobile".equals(currentName)) {
									currentItem.setMobile(text);
								}

								else if ("validateCode".equals(currentName)) {
									currentItem.setValidateCode(text);
								} else if ("supCard".equals(currentName)) {
									currentItem.setSupCard(text);
								}

								break;

							case XmlPullParser.END_TAG:
								currentName = null;
								if ("checkMap".equals(parser.getName())) {
									// The key is the plain concatenation: bankId "B1" and cardType
									// "02" give "B102". A later checkMap with the same pair
									// replaces the earlier item in the map.
									checkKey = bankId + cardType;
									map.put(checkKey, currentItem);
								}
							}
							eventType = parser.next();
						}
					}
					break;
				case XmlPullParser.TEXT:
					text = parser.getText();
					if ("responseCode".equals(currentName)) {
						response.setResponseCode(text);
					} else if ("responseMsg".equals(currentName)) {
						response.setResponseMsg(text);
					} else if ("shortPans".equals(currentName)) {
						response.setShortPans(text);
					} else if ("shortPhones".equals(currentName)) {
						response.setShortPhones(text);
					} else if ("bankIds".equals(currentName)) {
						response.setBankIds(text);
					} else if ("authBankIds".equals(currentName)) {
						response.setAuthBankIds(text);
					} else if ("cardIds".equals(currentName)) {
						response.setCardIds(text);
					} else if ("lastUsedTimes".equals(currentName)) {
						response.setLastUsedTimes(text);
					} else if ("authDebitBankIds".equals(currentName)) {
						response.setAuthDebitBankIds(text);
					} else if ("cardTypes".equals(currentName)) {
						response.setCardTypes(text);
					} else if ("authBankNames".equals(currentName)) {
						response.setAuthBankNames(text);
					} else if ("authDebitBankNames".equals(currentName)) {
						response.setAuthDebitBankNames(text);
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
