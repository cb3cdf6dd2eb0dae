/*
 * Two onFinish overloads deliver the results: parallel arrays of codes and names, or two
 * string-to-string maps.
 */
package com.brilavia.ui;

import java.util.HashMap;

/**
 * 获取支持银行列表的回调：先给出银行编码与名称数组，再给出编码到名称的映射
 */
public interface OnRequestListener {
	void onFinish(String[] payBankValue, String[] payBankName);

	void onFinish(HashMap<String, String> map, HashMap<String, String> map2);
}
