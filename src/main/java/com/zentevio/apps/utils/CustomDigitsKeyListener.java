/*
 * Key listener that lets only the given characters through while asking for a text keyboard rather
 * than a number pad.
 */
package com.zentevio.apps.utils;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 只接受指定字符的输入（与 DigitsKeyListener 相同），但弹出的是文字键盘
 */
public class CustomDigitsKeyListener extends NumberKeyListener {

	private final char[] acceptedChars;

	public CustomDigitsKeyListener(String accepted) {
		// accepted must not be null, and each of its characters becomes one allowed character.
		acceptedChars = accepted.toCharArray();
	}

	/**
	 * Builds a new listener on every call; nothing is cached.
	 */
	public static CustomDigitsKeyListener getInstance(String accepted) {
		return new CustomDigitsKeyListener(accepted);
	}

	@Override
	protected char[] getAcceptedChars() {
		return acceptedChars;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
