package com.brilavia.ui;

/** 监听器接口 **/
public interface MyKeyBoard$OnKeyboardListener {
	/**
	 * Called by MyKeyBoard only when the visibility actually changes.
	 */
	void onKeyboardShowed();

	void onKeyboardHided();
}
