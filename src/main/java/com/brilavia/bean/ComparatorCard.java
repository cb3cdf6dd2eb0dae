/*
 * Sorts cards newest first by comparing cardLastUsedTime strings in reverse; null times throw.
 */
package com.brilavia.bean;

import java.util.Comparator;

public class ComparatorCard implements Comparator<CardInfo> {

	@Override
	public int compare(CardInfo card1, CardInfo card2) {
		return card2.getCardLastUsedTime().compareTo(card1.getCardLastUsedTime());
	}

}
