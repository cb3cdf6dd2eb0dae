package com.brilavia.tools;

/**
 * 接口公共常量
 */
public class FusionCode {
	/** 接口版本号 */
	public static final String VERSION = "1.0";
}
