package com.brilavia;

/**
 * 按屏幕尺寸设置的滚轮控件尺寸（CommonUtils 初始化时写入）
 */
public class GlobalData {
	/** 滚轮文字大小 */
	public static int WHEEL_TEXT_SIZE = 20;
	/** 滚轮高度 */
	public static int WHEEL_HEIGHT = 200;
	/** 滚轮item之间的距离 */
	public static int WHEEL_ITEM_SPACE = 10;
	/** 滚轮提示文字大小 */
	public static int WHEEL_TIG_TEXT_SIZE = 16;
	/** 滚轮确定按钮的宽 */
	public static int WHEEL_OK_BUTTON_WIDTH = 80;
	/** 滚轮确定按钮的高 */
	public static int WHEEL_OK_BUTTON_HEIGHT = 40;
	/** 滚轮确定按钮的文字大小 */
	public static int WHEEL_OK_BUTTON_TEXT_SIZE = 16;
}
