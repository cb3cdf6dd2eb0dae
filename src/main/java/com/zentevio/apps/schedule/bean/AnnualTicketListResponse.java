/*
 * Returns annual tickets grouped by route, with paging info; the groups start as an empty list, so
 * a reply with no tickets still iterates without a null check.
 */
package com.zentevio.apps.schedule.bean;

import com.zentevio.apps.member.bean.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*** 飞享年票列表*/
public class AnnualTicketListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String code;
    public String message;

    public List<AnnualTicketGroup> annualTicketGroups = new ArrayList<AnnualTicketGroup>();
    public PageInfo pageInfo;


}
