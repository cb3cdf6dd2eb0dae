/*
 * Holds one flight's details as strings: airports, terminals, date and times, flight number,
 * aircraft type, taxes, and adult and child fares. It also holds a list of CabinInfo entries for
 * the other cabins. Every field except listCabins is private and reached through its getter/setter
 * pair; listCabins is public and also has accessors. Nothing is parsed or validated here, so
 * prices and taxes stay text, and any arithmetic on them must convert them first.
 */
package com.zentevio.apps.checkin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 航班详情实体类
 */
public class FlightInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String depTerm;//起飞航站楼
	private String arrTerm;//降落航站楼
	/**
	 * Defaults to "Y", the cabin whose adult price is held in yprice; every other string field
	 * starts as null.
	 */
	private String className = "Y";//舱位等级
	private String orgcity;//起飞机场
	private String destcity;//降落机场
	private String orgdate;//起飞日期
	private String orgtime;//起飞时间
	private String desttime;//到达时间
	private String flightNo;//航班号
	private String plantype;//机型
	private String fueltax;//燃油费
	private String airporttax;//机建费
	private String isstop;//是否经停和过站
	private String isShare;//是否共享
	private String yprice;//成人Y舱价
	private String childFueltax;//儿童燃油费
	private String childYprice;//儿童价格
	/**
	 * Public and also exposed through getListCabins and setListCabins; it is null until set, so
	 * callers must check it before iterating.
	 */
	public List<CabinInfo> listCabins;//列出除Y舱之外的所有舱位（例如J、U、Ｃ等）的舱位剩余信息
	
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
	 * Returns the stored list reference itself, so changes a caller makes to it also change this
	 * FlightInfo.
	 */
	public List<CabinInfo> getListCabins() {
		return listCabins;
	}
	/**
	 * Keeps the passed reference as is; later changes to that list show up here.
	 */
	public void setListCabins(List<CabinInfo> listCabins) {
		this.listCabins = listCabins;
	}
	
	public String getChildFueltax() {
		return childFueltax;
	}
	public void setChildFueltax(String childFueltax) {
		this.childFueltax = childFueltax;
	}
	
}
