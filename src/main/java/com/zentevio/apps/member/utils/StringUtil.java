/*
 * Static string helpers: validators that pair a non-blank check with a precompiled regular
 * expression, null-to-empty conversions, whitespace removal, a toast-backed required-field check,
 * trailing-zero trimming for decimals and an MD5 hex digest. Most validators call valid first, so
 * null or blank input returns false before any pattern runs, while validName and validName2 accept
 * blank input. Every check uses Matcher.matches, so a pattern must cover the whole string.
 */
package com.zentevio.apps.member.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * The flag 2 is Pattern.CASE_INSENSITIVE.
	 */
	public static final Pattern EMAIL = Pattern
			.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+", 2);
	public static final Pattern PHONE = Pattern.compile("^\\d{11}$");
	public static final Pattern PASSWORD = Pattern
			.compile("^[a-zA-Z0-9]{6,15}$", 2);
	public static final Pattern ACTIVE_CODE = Pattern.compile("^\\d{6}$");
	/**
	 * The empty alternative between the two bars matches an empty string; otherwise the whole name
	 * must be two or more CJK ideographs or one or more word characters, so a mix like "ab中文"
	 * fails.
	 */
	public static final Pattern NAME = Pattern.compile("^[\u4E00-\u9FA5]{2,}||\\w{1,}$", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern NAME2 = Pattern.compile("^[\u4E00-\u9FA5]{2,}||\\w{1,}||$", Pattern.CASE_INSENSITIVE);
	public static final Pattern HOTELNAME = Pattern
			.compile("^[\u4E00-\u9FA5]{2,}$", 2);
	/**
	 * Four groups of four digits with an optional space or dash between them, the first group
	 * limited to the listed prefixes; "4123-4567-8901-2345" matches.
	 */
	public static final Pattern BANK_NO = Pattern.compile(
			"^((?:4\\d{3})|(?:5[1-5]\\d{2})|(?:6011)|(?:3[68]\\d{2})|(?:30[012345]\\d))[ -]?(\\d{4})[ -]?"
					+ "(\\d{4})[ -]?(\\d{4}|3[4,7]\\d{13})$");
	public static final Pattern BANK_NO3 = Pattern.compile("^\\d{3}$");
	
	public static final Pattern ID_TYPE_PASSPORT = Pattern
			.compile("^(1[45][0-9]{7}|G[0-9]{8}|P[0-9]{7}|S[0-9]{7,8}|D[0-9]+)|", 2);
	/**
	 * Accepts [1-9], 16 digits and a digit or X (18 characters), or [1-9], 13 digits and a digit
	 * or X (15 characters).
	 */
	public static final Pattern ID_TYPE_IDENTITY_CARD = Pattern
			.compile("^([1-9]([0-9]{16}|[0-9]{13})[X0-9])|$");

	public static final Pattern ID_TYPE_TICKET_NUMBER = Pattern
			.compile("(\\d{10})$", 2);  //机票号
	
	public static final Pattern ID_TYPE_IDENTITY = Pattern.compile("^(1[45][0-9]{7}|G[0-9]{8}||P[0-9]{7}|S[0-9]{7,8}||D[0-9]+)|"+"([1-9]([0-9]{16}|[0-9]{13})[X0-9])|"+"|(\\d{10})$");
	public static boolean valid(String s) {
		return (s != null) && (!"".equals(s.trim()));
	}
	
	public static boolean validBankNo(String s) {
		return (valid(s)) && (BANK_NO.matcher(s).matches());
	}

	public static boolean validBankNo3(String s) {
		return (valid(s)) && (BANK_NO3.matcher(s).matches());
	}
	
	/**
	 * Type names are compared exactly; "其他" reuses the ten-digit ticket pattern, "NULL" accepts a
	 * number passing any of the three patterns, and an unlisted type gives false.
	 */
	public static boolean validID(String type, String number) {
		boolean matches = false;
		if ((valid(type)) && (valid(number))) {
			if ("护照".equals(type)) {
				matches = ID_TYPE_PASSPORT.matcher(number).matches();
			} else if ("身份证".equals(type)) {
				matches = ID_TYPE_IDENTITY_CARD.matcher(number).matches();
			} else if ("票号".equals(type)) {
				matches = ID_TYPE_TICKET_NUMBER.matcher(number).matches();
			} else if ("其他".equals(type)) {
				matches = ID_TYPE_TICKET_NUMBER.matcher(number).matches();
			} else if ("NULL".equals(type)) {
				matches = (ID_TYPE_TICKET_NUMBER.matcher(number).matches())
						|| (ID_TYPE_IDENTITY_CARD.matcher(number).matches())
						|| (ID_TYPE_PASSPORT.matcher(number).matches());
			}
		}
		return matches;
	}
	
	public  static boolean  validName(String name){
        // && binds tighter than ||, so null or blank names give true and any other name depends on
        // NAME.
        return (valid(name)) &&(NAME.matcher(name.trim()).matches())||!valid(name);
    }
	
	/*
	 * 验证去除所有特殊字符是否合法
	 */
	
	public  static boolean  validName2(String name){
		
		// The listed punctuation is removed before the check, so "ab.c" is tested as "abc"; name
		// must not be null because it reaches the matcher before any null test.
		String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";  
		Pattern p   =   Pattern.compile(regEx);      
		Matcher m   =   p.matcher(name);      
		name=m.replaceAll("");   
        return (valid(name)) &&(NAME2.matcher(name.trim()).matches())||!valid(name);
    }
	public  static boolean  validHotelName(String name){
        return (valid(name)) &&(HOTELNAME.matcher(name).matches());
    }
	
	public static boolean validEmail(String s) {
		return (valid(s)) && (EMAIL.matcher(s).matches());
	}

	public static boolean validMobileNumber(String s) {
		return (valid(s)) && (PHONE.matcher(s).matches());
	}

	public static boolean validPwd(String s) {
		return (valid(s)) && (PASSWORD.matcher(s).matches());
	}
	
	public static boolean validReSetPwd(String s) {
		return true;
	}

	public static boolean validSendCode(String s) {
		return (valid(s)) && (ACTIVE_CODE.matcher(s).matches());
	}

	public static String trimNull(String s) {
		// Only the whole value "null", in any case, becomes ""; escapeNull matches lowercase
		// "null" only.
		return (s == null) || ("null".equalsIgnoreCase(s)) ? "" : s;
	}
	
	public  static  String trimAllNull(String s){
	    // Removes every occurrence, even inside words: "Nullville" becomes "ville".
	    return (s==null) ? "" : Pattern.compile("null", Pattern.CASE_INSENSITIVE).matcher(s).replaceAll("");  
	}
	public static String replaceBlank(String str) {  
        String dest = "";  
        if (str!=null) {  
            // \s already covers carriage return and line feed, so every whitespace character is
            // removed: "a b c" becomes "abc".
            Pattern p = Pattern.compile("\\r|\\n|\\s*");   
            Matcher m = p.matcher(str);   
            dest = m.replaceAll("");   
        }  
        return dest;  
    } 
	
	public static boolean checkNull(Context context, String msg, String value) {
		boolean isNull=false;
		if (!valid(value)) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			isNull = true;
		}
		return isNull;
	}
	
	public static boolean isMatch(String str,String match) {
		Pattern p = Pattern.compile(match);   
        Matcher m = p.matcher(str);   
        return m.matches();
	}


	public static boolean valicateTime(String year,String month){
		// Integer.valueOf throws NumberFormatException for null or non-numeric input; the year
		// must be 14 to 99 and the month 1 to 12, so ("25", "13") gives false.
		int year1 = Integer.valueOf(year);
		int month1 = Integer.valueOf(month);
		if (year1>=14&&year1<=99&&month1<13&&month1>0){
			return true;
		}else {
			return false;
		}
	}

	public static String trim(String s) {
		return s == null ? "" : s.trim();
	}

	public static String escapeNull(String s) {
		return s == null || "null".equals(s) ? "" : s;
	}

	public static boolean isEmail(String s) {
		return validEmail(s);
	}

	/**
	 * 小数部分为0时去掉小数部分（"120.00" 为 "120"，"120.50" 不变），为null时返回"0"
	 */
	public static String getDecimalPreStr(String str) {
		if (str == null) {
			return "0";
		}
		String[] strs = str.split("\\.");
		// Integer.parseInt throws for a fraction that isn't plain digits, such as "1.5a"; "120.50"
		// keeps its fraction because 50 is not 0.
		if (strs.length > 1 && Integer.parseInt(strs[1]) == 0) {
			return strs[0];
		}
		return str;
	}

	/**
	 * 签名：MD5 十六进制小写
	 */
	public static String encrypt(String s) {
		try {
			// A null s throws inside the try, so it returns "" like any other failure.
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff and padding to two digits gives each byte two hex characters,
				// 32 in all for the 16-byte digest.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
