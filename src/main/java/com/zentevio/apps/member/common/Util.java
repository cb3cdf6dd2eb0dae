/*
 * Gives a null-tolerant close that swallows every Throwable, not only IOException, so it can be
 * called from finally blocks.
 */
package com.zentevio.apps.member.common;

import java.io.Closeable;

/**
 * 工具方法
 */
public class Util {

	/**
	 * 关闭流，忽略异常
	 */
	public static void closeSilently(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (Throwable t) {
			// 忽略
		}
	}
}
