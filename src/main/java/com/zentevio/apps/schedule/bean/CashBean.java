/*
 * Holds a member's grade, red-envelope and score balances, and the score account type, all as
 * strings.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;

public class CashBean  implements Serializable {
	

	public String id;
    public String memberId;
    public String grade;
    public String rednvelopeTotalMoney;
    public String inuserednvelopeMoney;
    public String totalScore;
    public String inuseScore;
    public String scoreType;//24  12 爱分享现金账户  2爱赏现金账号
}
