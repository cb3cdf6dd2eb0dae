/*
 * Asset path prefixes for three screen-size image sets. Each ends with a slash, so a file name can
 * be appended directly.
 */
package com.brilavia.tools;

/**
 * 各屏幕尺寸的图片资源目录（assets 下）
 */
public class Common {
	public static final String dir320_480 = "brilavia/320_480/";
	public static final String dir480_800 = "brilavia/480_800/";
	public static final String dir800_1280 = "brilavia/800_1280/";
}
