/*
 * Serializable holder of a single card name, read and written through its getter and setter.
 */
package com.brilavia.base;

import java.io.Serializable;

/**
 * 会员指定的银行卡（卡名为空时由用户选择）
 */
public class MemCardInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cardName;

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
}
