/*
 * Turns Chinese text into toneless pinyin with the pinyin4j library, either as whole lowercase
 * syllables or as uppercase initials; both methods return "@" for null input.
 */
package com.zentevio.apps.yizhouyou.city;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 将中文转化为PingYin
 */
public class PingYinUtil {

	/**
	 * 
	 * @param inputString
	 * 汉字字符串
	 * @return
	 * 转换后的拼音字符串；以英文字母开头时返回该字母的小写
	 */
	public static String getPingYin(String inputString) {
		
	    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();  
	    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);          
	    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);   
	    format.setVCharType(HanyuPinyinVCharType.WITH_V);

	    char[] input = null;
	    
	    if(inputString == null)
	    	return "@";
	    
	    // A leading Latin letter short-circuits: "Abc" yields just "a".
	    input = inputString.trim().toCharArray();
	    
	    String output = "";
		
	    if(input == null || input.length == 0)
	    	return output;
	    
	    if ((input[0] >= 'a' && input[0] <= 'z') || (input[0] >= 'A' && input[0] <= 'Z')) {
			return String.valueOf(input[0]).toLowerCase();
		}
	    
	    try {

	        for (int i = 0; i < input.length; i++) {
				// Only characters in U+4E00 to U+9FA5 are converted, using the first reading of
				// each with ü written as v, so "北京" becomes "beijing"; anything else is copied
				// unchanged.
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String temp[] = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					output +=  temp[0] ;
				}else
					output += java.lang.Character.toString(input[i]);
			}
	    } catch (BadHanyuPinyinOutputFormatCombination e) {
	        // If the format is rejected, the pinyin built so far is returned.
	        e.printStackTrace();
	    }

	    return output;
	}
	
	/**
	 * 
	 * @param chinese
	 * 汉字字符串
	 * @return
	 * 转换为拼音的首字母字符串
	 */
	public static String converterToFirstSpell(String chinese) {
		if(chinese==null) return "@";
		String pinyinName = "";
		char[] nameChar = chinese.toCharArray();
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < nameChar.length; i++) {
			// Any character above 128 is looked up and replaced by the first letter of its first
			// reading, so "北京a" gives "BJa"; characters without a reading are dropped and ASCII is
			// kept.
			if (nameChar[i] > 128) {
				try {
					String[] readings = PinyinHelper.toHanyuPinyinStringArray(
							nameChar[i], defaultFormat);
					if (readings != null && readings.length > 0)
						pinyinName += readings[0].charAt(0);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				pinyinName += nameChar[i];
			}
		}
		return pinyinName;
	}

}
