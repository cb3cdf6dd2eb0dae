/*
 * Holds one flight's schedule, terminals, taxes, prices and cabins; every value is a string except
 * the cabin list. State sits in private fields reached through getter/setter pairs, while
 * listCabins is also public, so callers can reach it directly or through its accessors. The
 * no-argument constructor leaves className at Y and every other field null. The full constructor
 * assigns every field from its arguments, so it replaces the Y default, even with null.
 */
package com.zentevio.apps.schedule.bean;

import java.io.Serializable;
import java.util.List;

public class FlightInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String orgcity; // 出发城市名称
	private String destcity; // 到达城市名称
	private String orgdate; // 起飞日期
	private String orgtime; // 起飞时间
	private String desttime; // 到达时间
	private String flightNo; // 航空公司代码+航班号
	private String plantype; // 飞机类型
	/**
	 * Money amounts here and below are kept as strings; nothing in this class parses or checks
	 * them, so callers must convert them before doing arithmetic.
	 */
	private String fueltax; // 燃油附加费
	private String childFueltax; // 儿童燃油附加费
	private String airporttax; // 机场建设费
	private String isShare; // 是否共享航班
	private String isstop; // 是否经停 0是直航，1是经停
	private String yprice; // Y舱价格
	private String childYprice; // 儿童Y舱价格
	/**
	 * The Y default survives only on the no-argument path; the full constructor always overwrites
	 * it with its argument.
	 */
	private String className = "Y"; // 舱位
	private String depTerm; // 航班起飞航站楼 
	private String arrTerm; // 航班到达航站楼
	/**
	 * Kept apart from listCabins; nothing in this class keeps the summary string and the cabin
	 * list in step.
	 */
	private String allCabinStr ; // 所有的舱位的信息
	
	/**
	 * The setter stores the list reference it is given, so later changes to that list are visible
	 * here.
	 */
	public List<CabinInfo> listCabins;
	
	

	/**
	 * Leaves className at Y and every other field null.
	 */
	public FlightInfo() {
		super();
	}

	/**
	 * Parameter order differs from field order: listCabins follows childYprice, and className,
	 * depTerm, arrTerm and allCabinStr come last. Positional calls must follow this signature,
	 * because adjacent string arguments can be swapped without a compile error.
	 */
	public FlightInfo(String orgcity, String destcity, String orgdate, String orgtime, String desttime,
			String flightNo, String plantype, String fueltax, String childFueltax, String airporttax, String isShare,
			String isstop, String yprice, String childYprice, List<CabinInfo> listCabins,
			String className, String depTerm, String arrTerm,String allCabinStr) {
		super();
		this.orgcity = orgcity;
		this.destcity = destcity;
		this.orgdate = orgdate;
		this.orgtime = orgtime;
		this.desttime = desttime;
		this.flightNo = flightNo;
		this.plantype = plantype;
		this.fueltax = fueltax;
		this.childFueltax = childFueltax;
		this.airporttax = airporttax;
		this.isShare = isShare;
		this.isstop = isstop;
		this.yprice = yprice;
		this.childYprice = childYprice;
		this.listCabins = listCabins;
		this.className = className;
		this.depTerm = depTerm;
		this.arrTerm = arrTerm;
		this.allCabinStr = allCabinStr;
	}
	
	

	public String getDepTerm() {
		return depTerm;
	}

	public void setDepTerm(String depTerm) {
		this.depTerm = depTerm;
	}

	public String getArrTerm() {
		return arrTerm;
	}

	public void setArrTerm(String arrTerm) {
		this.arrTerm = arrTerm;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getChildYprice() {
		return childYprice;
	}

	public void setChildYprice(String childYprice) {
		this.childYprice = childYprice;
	}

	public String getOrgcity() {
		return orgcity;
	}
	public void setOrgcity(String orgcity) {
		this.orgcity = orgcity;
	}
	public String getDestcity() {
		return destcity;
	}
	public void setDestcity(String destcity) {
		this.destcity = destcity;
	}
	public String getOrgdate() {
		return orgdate;
	}
	public void setOrgdate(String orgdate) {
		this.orgdate = orgdate;
	}
	public String getOrgtime() {
		return orgtime;
	}
	public void setOrgtime(String orgtime) {
		this.orgtime = orgtime;
	}
	public String getDesttime() {
		return desttime;
	}
	public void setDesttime(String desttime) {
		this.desttime = desttime;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getPlantype() {
		return plantype;
	}
	public void setPlantype(String plantype) {
		this.plantype = plantype;
	}
	public String getFueltax() {
		return fueltax;
	}
	public void setFueltax(String fueltax) {
		this.fueltax = fueltax;
	}
	public String getAirporttax() {
		return airporttax;
	}
	public void setAirporttax(String airporttax) {
		this.airporttax = airporttax;
	}
	public String getIsShare() {
		return isShare;
	}
	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}
	public String getIsstop() {
		return isstop;
	}
	public void setIsstop(String isstop) {
		this.isstop = isstop;
	}
	
	public String getYprice() {
		return yprice;
	}
	public void setYprice(String yprice) {
		this.yprice = yprice;
	}
	/**
	 * Returns the stored list itself, not a copy, so edits through the result change this flight's
	 * cabins.
	 */
	public List<CabinInfo> getListCabins() {
		return listCabins;
	}
	public void setListCabins(List<CabinInfo> listCabins) {
		this.listCabins = listCabins;
	}

	public String getChildFueltax() {
		return childFueltax;
	}

	public void setChildFueltax(String childFueltax) {
		this.childFueltax = childFueltax;
	}

	public String getAllCabinStr() {
		return allCabinStr;
	}

	public void setAllCabinStr(String allCabinStr) {
		this.allCabinStr = allCabinStr;
	}
	
}
