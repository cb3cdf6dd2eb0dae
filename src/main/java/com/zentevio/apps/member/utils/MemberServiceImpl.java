/*
 * Implements the member contract as one shared instance. The login-by-other-app path builds a
 * small XML request, sends it through SoapUtils, parses the reply with a DOM parser and copies the
 * attributes of the first matching element into an EcashUser. Two static helpers support it:
 * escapeXmlAttribute escapes each attribute value before it is concatenated into the request, and
 * parseXml returns null on any failure, so a caller needs only a null check.
 */
package com.zentevio.apps.member.utils;

import com.zentevio.apps.bean.ChannelAuth;
import com.zentevio.apps.member.bean.EcashInviteFriendList;
import com.zentevio.apps.member.bean.EcashUser;
import com.zentevio.apps.member.bean.EncryptData;
import com.zentevio.apps.member.bean.ResponseBase;
import com.zentevio.apps.schedule.utils.SoapUtils;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MemberServiceImpl implements MemberService {

	@SuppressWarnings("unused")
	private static final String TAG="MemberServiceImpl";
	/**
	 * instance() creates this on its first call and reuses it afterwards. The private constructor
	 * keeps other code from creating a second one.
	 */
	private static MemberServiceImpl singletonInstance = null;
	
	private MemberServiceImpl() {
	}
	
	public static MemberService instance(){
		if (singletonInstance == null) {
			singletonInstance = new MemberServiceImpl();
		}
		return singletonInstance;
	}
	
	@Override
	public Object clone() {
        throw new RuntimeException("This class should not be cloned.");
    }
	
	/**
	 * Returns the root element of the document. It returns null, after printing the stack trace,
	 * when the factory cannot be configured, the text is not well-formed XML or reading fails.
	 */
	public static Element parseXml(String xmlString) {
		StringReader reader = null;
		InputSource is = null;
		Element root = null;
		try {
			reader = new StringReader(xmlString);
			is = new InputSource(reader);

			DocumentBuilder db;
			Document doc;
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// refuse DTDs where the parser supports it, to keep external entities out
			try {
				f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
			}
			// This line runs whether or not the feature was accepted. A parser without the feature
			// builds the document with its default settings.
			db = f.newDocumentBuilder();
			doc = db.parse(is);

			root = doc.getDocumentElement();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		finally {
			// reader is null only if the StringReader constructor threw, as it does for a null
			// xmlString. That NullPointerException is not caught here.
			if (reader != null) {
				reader.close();
			}
		}
		
		return root;
	}

	/**
	 * escape a value for use inside a double-quoted XML attribute
	 */
	private static String escapeXmlAttribute(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand must be replaced first. Otherwise the entities produced by the later
		// replacements would be escaped again, and "<" would become "&amp;lt;" instead of "&lt;".
		// A null value is returned as null, and concatenating it writes "null".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	@Override
	public EncryptData doEncryptData(String key, String data) {
		return null;
	}
	
	/**
	 * encrypt password using default key
	 */
	private String encryptWithDefaultKey(String plainText) {
		EncryptData encrypt = doEncryptData("<MEMBER_ENCRYPT_KEY>",
				plainText);
		// A null EncryptData gives an empty string instead of null.
		return encrypt == null ? "" : encrypt.getEncryptParam();
	}

	@Override
	public EcashUser doLogin(String accountNo, String encryptParam,
			ChannelAuth channelAuth) {
		return null;
	}

	@Override
	public EcashUser doRegister(ChannelAuth channelAuth, String firstName,
			String lastName, String ccpwdHint, String email, String passWord,
			String countryCode, String memberType, String flag3, String phone,
			String inviteCode) {
		return null;
	}

	@Override
	public EcashUser doPhoneRegister(String countryCode, String surName,
			String firstName, String passWord, String mobile, String flag,
			String inviteCode) {
		
		return null;
	}

	@Override
	public EcashUser doOtherRegister(ChannelAuth channelAuth,
			String firstName, String lastName, String otherId,
			String applicationName, String memberType, String fromClient,
			String countryCode, String inviteCode, String loginByOtherApp) {
		return null;
	}

	@Override
	public EcashUser doUpdateUserPassword(String oldPassWord,
			String newPassword, String sessionId) {
		return null;
	}

	@Override
	public EcashUser doUpdateUserInfomation(String sessionId, String firstname,
			String lastname, String ccpwdHint, String phone, String email,
			String gender, String marSta) {
		return null;
	}

	@Override
	public EcashInviteFriendList searchInvitedFriends(String sessionId,
			String startPage, String pageCount) {
		return null;
	}

	@Override
	public ResponseBase sendInviteEmail(String emailStr, String sessionId,
			String firstName, String lastName, String applicationName) {
		return null;
	}

	@Override
	public EcashUser doLoginByOtherApp(String memberNo, String loginByOtherApp,
			ChannelAuth channelAuth) {
		EcashUser user = null;
		String soapResult ="";
		StringBuilder sb = new StringBuilder();
		// With memberNo "a&b" and loginByOtherApp "1", the request becomes
		// <LoginRequest><EcashUser openId="a&amp;b" loginByotherApp="1"/></LoginRequest>.
		sb.append("<LoginRequest>");
		sb.append("<EcashUser openId=\"" + escapeXmlAttribute(memberNo) + "\" ");
		sb.append("loginByotherApp=\"" + escapeXmlAttribute(loginByOtherApp) + "\"/>");
		sb.append("</LoginRequest>");
		// The request is sent under the operation name loginByOtherApp with the caller's channel
		// credentials. The reply is parsed only when StringUtil.valid accepts it; otherwise the
		// method returns null.
		soapResult = SoapUtils.sentBauhiniaMilesRequest("loginByOtherApp", channelAuth, sb.toString());
		if(StringUtil.valid(soapResult)){
			Element rootNode = parseXml(soapResult);
			if(rootNode != null){
				
				user = new EcashUser();
				// The DOM getAttribute returns an empty string, not null, for an absent attribute,
				// so a reply without code or message still yields strings.
				user.setCode(rootNode.getAttribute("code"));
				user.setMessage(rootNode.getAttribute("message"));
				// getElementsByTagName searches every descendant of the root in document order, so
				// only the first element with the user's tag name is read.
				NodeList nodes = rootNode.getElementsByTagName(user.getTagName());
				String pwd = null;
				if (nodes.getLength() > 0) {
					Element node = (Element) nodes.item(0);
					NamedNodeMap nodeMap = node.getAttributes();
					int length = nodeMap.getLength();
					// Every attribute of that element is copied onto the user. The pwd value is
					// also kept for the code check below.
					for (int idx = 0; idx < length; idx++) {
						Node childNode = nodeMap.item(idx);
						user.addAttribute(childNode.getNodeName(),
								childNode.getNodeValue());
						if(childNode.getNodeName().equals("pwd")) {
							pwd = childNode.getNodeValue();
						}
					}
				}

				// Only reply code 1000 adds encryptPwd and encryptKey. When no matching element or
				// pwd attribute exists, encryptPwd is added with a null value.
				if (user.getCode().equals("1000")) {
					user.addAttribute("encryptPwd", pwd);
					user.addAttribute("encryptKey", "<MEMBER_ENCRYPT_KEY>");
				}
			}else{
				// A reply that does not parse gives null, the same result as a reply that
				// StringUtil.valid rejects.
				user = null;
			}
		}else{
			user = null;
		}
		
		return user;
	}

	@Override
	public ResponseBase findPassword(String username, String deviceUUID,
			String sourceType, String loginCode, String apiKey) {
		return null;
	}

}
