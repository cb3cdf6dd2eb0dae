/*
 * Holds one place record from the search service in public string fields. Numeric values such as
 * lat, lng, grade and gradescores are also strings, so readers like the list adapter must parse
 * them. The record can pass between Android components as a Parcelable and can also go through
 * Java serialization. writeToParcel writes all 25 fields in the same order as the 25-argument
 * constructor takes its parameters. A reader that reads the strings back in sequence can therefore
 * pass them straight to that constructor.
 */
package com.zentevio.apps.international.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.IntenrnationalBeanCreator;

public class IntenrnationalBean implements Parcelable, Serializable {
	/**
	 * Fixed value, so serialized instances stay readable as long as later class changes keep the
	 * serialized form compatible.
	 */
	private static final long serialVersionUID = -8089740322545130482L;

	/**
	 * Android finds the Parcelable factory through a public static field named CREATOR; it must
	 * read the strings in exactly the order writeToParcel writes them.
	 */
	public static final Creator<IntenrnationalBean> CREATOR = new IntenrnationalBeanCreator();
	public String id, cityCode, type, chinesename, englishname, localname,
			cateName, photo, beennumber, grade, recommendstr, gradescores;
	public String itemCode, address, site, phone, wayto, introduction,
			opentime, price, tips, commentNum, beenstr, lat, lng;

	/**
	 * Every field starts null here, so code reading a bean built this way must handle null in each
	 * field.
	 */
	public IntenrnationalBean() {
	}

	/**
	 * Parameter names differ from some field names: chineseName fills chinesename, and way fills
	 * wayto.
	 */
	public IntenrnationalBean(String id, String cityCode, String type,
			String chineseName, String englishName, String localName,
			String cateName, String photo, String lat, String lng, String grade,
			String recommendstr, String itemCode, String introduction,
			String address, String site, String phone, String way,
			String opentime, String price, String tips, String commentNum,
			String beenstr, String beennumber, String gradescores) {
		this.id = id;
		this.type = type;
		this.chinesename = chineseName;
		this.englishname = englishName;
		this.localname = localName;
		this.cateName = cateName;
		this.photo = photo;
		this.lat = lat;
		this.lng = lng;
		this.grade = grade;
		this.recommendstr = recommendstr;
		this.itemCode = itemCode;
		this.introduction = introduction;
		this.address = address;
		this.site = site;
		this.phone = phone;
		this.wayto = way;
		this.opentime = opentime;
		this.price = price;
		this.tips = tips;
		this.commentNum = commentNum;
		this.beenstr = beenstr;
		this.beennumber = beennumber;
		this.cityCode = cityCode;
		this.gradescores = gradescores;
	}

	@Override
	public String toString() {
		// The output starts with the label "Food" and lists every field, lat and lng last.
		return "Food [id=" + this.id + ", cityCode=" + this.cityCode
				+ ", type=" + this.type + ", chinesename=" + this.chinesename
				+ ", englishname=" + this.englishname + ", localname="
				+ this.localname + ", cateName=" + this.cateName + ", photo="
				+ this.photo + ", grade=" + this.grade + ", recommendstr="
				+ this.recommendstr + ", itemCode=" + this.itemCode
				+ ", introduction=" + this.introduction + ", address="
				+ this.address + ", site=" + this.site + ", phone="
				+ this.phone + ", wayto=" + this.wayto + ", opentime="
				+ this.opentime + ", price=" + this.price + ", tips="
				+ this.tips + ", commentNum=" + this.commentNum + ", beenstr="
				+ this.beenstr + ", beennumber=" + this.beennumber
				+ ", gradescores=" + this.gradescores + ", lat=" + this.lat
				+ ", lng=" + this.lng + "]";
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel stores values without names, so reordering, adding or removing a write here
		// breaks reading unless CREATOR changes the same way.
		dest.writeString(this.id);
		dest.writeString(this.cityCode);
		dest.writeString(this.type);
		dest.writeString(this.chinesename);
		dest.writeString(this.englishname);
		dest.writeString(this.localname);
		dest.writeString(this.cateName);
		dest.writeString(this.photo);
		dest.writeString(this.lat);
		dest.writeString(this.lng);
		dest.writeString(this.grade);
		dest.writeString(this.recommendstr);
		dest.writeString(this.itemCode);
		dest.writeString(this.introduction);
		dest.writeString(this.address);
		dest.writeString(this.site);
		dest.writeString(this.phone);
		dest.writeString(this.wayto);
		dest.writeString(this.opentime);
		dest.writeString(this.price);
		dest.writeString(this.tips);
		dest.writeString(this.commentNum);
		dest.writeString(this.beenstr);
		dest.writeString(this.beennumber);
		dest.writeString(this.gradescores);
	}
}
