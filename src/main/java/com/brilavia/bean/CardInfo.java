/*
 * Describes one saved bank card for display, with an accessor pair per field. A card's identity
 * rests on cardBankId plus cardShortPan, not on cardId. equals and hashCode share that pair, so
 * cards that match on it collapse into one entry in hash sets. toString formats the card through
 * CommonUtils and turns cardType into a credit or debit label.
 */
package com.brilavia.bean;

import com.brilavia.tools.CommonUtils;

import java.io.Serializable;

public class CardInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	// 银行卡全部数字
	private String cardFullNum;
	// 银行名称
	private String cardBankName;
	// 银行编码
	private String cardBankId;
	// 银行卡类型
	private String cardType;
	// 卡号后几位
	private String cardShortPan;
	// 手机号
	private String cardShortPhone;
	// 卡ID
	private String cardId;
	// 最后使用时间
	private String cardLastUsedTime;

	public String getCardFullNum() {
		return cardFullNum;
	}

	public void setCardFullNum(String cardFullNum) {
		this.cardFullNum = cardFullNum;
	}

	public String getCardBankName() {
		return cardBankName;
	}

	public void setCardBankName(String cardBankName) {
		this.cardBankName = cardBankName;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardBankId() {
		return cardBankId;
	}

	public void setCardBankId(String cardBankId) {
		this.cardBankId = cardBankId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardShortPan() {
		return cardShortPan;
	}

	public void setCardShortPan(String cardShortPan) {
		this.cardShortPan = cardShortPan;
	}

	public String getCardShortPhone() {
		return cardShortPhone;
	}

	public void setCardShortPhone(String cardShortPhone) {
		this.cardShortPhone = cardShortPhone;
	}

	public String getCardLastUsedTime() {
		return cardLastUsedTime;
	}

	public void setCardLastUsedTime(String cardLastUsedTime) {
		this.cardLastUsedTime = cardLastUsedTime;
	}
	/**
	 * Two cards are equal when cardBankId and cardShortPan match, whatever the other fields hold.
	 * Both getters must be non-null on this object or the call throws NullPointerException.
	 * hashCode uses the same two fields, so hash-based collections treat equal cards as
	 * duplicates.
	 */
	@Override
	public boolean equals(Object obj) {
		// Starts as true, so both the this==obj branch and a full match on both fields reach the
		// same return without setting it.
		boolean equal = true;//假设为对象是相等的
		if(this==obj){
			equal=true;
		}else if(obj==null){
			equal = false;
		}else if(!(obj instanceof CardInfo)){
			equal = false;
		}else{
			CardInfo tmp = (CardInfo) obj;
			if(!(this.getCardBankId().equals(tmp.getCardBankId()))){
				equal=false;
			}else if(!(this.getCardShortPan().equals(tmp.getCardShortPan()))){
				equal=false;
			}
		}
		return equal;
	}

	@Override
	public int hashCode() {
		// Null fields count as 0, so hashing accepts nulls where equals would throw; e.g. a null
		// cardBankId leaves just cardShortPan.hashCode(), since 31 * 0 adds nothing.
		int result = cardBankId == null ? 0 : cardBankId.hashCode();
		result = 31 * result + (cardShortPan == null ? 0 : cardShortPan.hashCode());
		return result;
	}
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("cardId: ").append(cardId).append("    ");
		sb.append("cardBankId: ").append(cardBankId).append("    ");
		// cardType must be non-null here; only "1" prints the credit-card label, and any other
		// value, including "", prints the debit label.
		sb.append("cardType: ").append(cardType.equals("1") ? "信用卡" : "借记卡").append("    ");
		// Card number and phone are passed through CommonUtils formatters, and the stored values
		// are not appended directly.
		sb.append("cardShortPan: ").append(CommonUtils.getFormatedBankCardNum(cardShortPan)).append("    ");
		sb.append("cardShortPhone: ").append(CommonUtils.getFormatedPhoneNum(cardShortPhone)).append("    ");
		// Every field ends with four spaces and the record ends with a newline, so concatenated
		// cards print one per line.
		sb.append("cardLastUsedTime: ").append(cardLastUsedTime).append("    ").append("\n");
		return sb.toString();
	}

}
