/*
 * Turns the XML reply of the public-key upload call into an UploadPubKeyResponse by walking
 * pull-parser events. The start of the document creates the result and each start tag records its
 * name. Text under responseCode, responseMsg, certNo or privateKey is copied into the matching
 * field, and each end tag clears the recorded name. Any failure becomes a CommException.
 */
package com.brilavia.interfaceVo.uploadpubkey;

import com.brilavia.base.CommException;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 手机控件充值接口上送公钥接口xml解析类.
 * 
 */
public class UploadPubKeyPuller {

	/**
	 * 手机控件充值接口上送公钥接口xml解析方法.
	 * 
	 * @param objRequest
	 *            请求对象
	 * @param strXml
	 *            相应信息xml
	 * @return 解析后响应对象
	 * @throws CommException
	 *             系统交易异常
	 */
	public static UploadPubKeyResponse xml2Object(UploadPubKeyRequest objRequest, String strXml) throws CommException {
		UploadPubKeyResponse result = null;
		StringReader sr = null;

		try {

			XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullFactory.newPullParser();

			sr = new StringReader(strXml);

			parser.setInput(sr);

			int eventType = parser.getEventType();
			// Text is matched against the last start tag seen, until an end tag clears it.
			String strTagName = null;
			while (XmlPullParser.END_DOCUMENT != eventType) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					result = new UploadPubKeyResponse();
					break;
				case XmlPullParser.START_TAG:
					strTagName = parser.getName();
					break;
				case XmlPullParser.TEXT:
					String strText = parser.getText();

					if ("responseCode".equals(strTagName)) {
						result.setResponseCode(strText);

						// Code 96 sets a fixed message, but a responseMsg element that comes after
						// it still overwrites that message, so whichever of the two comes last
						// wins.
						if (strText.equals("96")) {
							result.setResponseMsg("\u5bf9\u4e0d\u8d77\uff0c\u7cfb\u7edf\u6545\u969c\u8bf7\u91cd\u8bd5\uff01");
						}
					} else if ("responseMsg".equals(strTagName)) {
						result.setResponseMsg(strText);

					}
					// 回调接口返回公钥信息
					else if ("certNo".equals(strTagName)) {
						result.setCertNo(strText);
					} else if("privateKey".equals(strTagName)){
						result.setPrivateKey(strText);
					}
					break;

				case XmlPullParser.END_TAG:
					"message".equals(parser.getName());
					// Without this reset, whitespace text after a closing tag would overwrite the
					// field of the tag that just closed.
					strTagName = null;

					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// Any setup or parse error, including a null strXml, leaves the method as this one
			// CommException with a generic message and no attached cause.
			throw new CommException("Response invalid xml String");
		} finally {
			if (sr != null) {
				sr.close();
			}
		}

		return result;
	}
}
