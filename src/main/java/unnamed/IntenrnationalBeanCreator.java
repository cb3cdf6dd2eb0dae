/*
 * Rebuilds IntenrnationalBean objects from a Parcel for Android's Parcelable mechanism. The raw
 * interface methods delegate to typed helpers: one reads string fields into a new bean, the other
 * allocates bean arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.international.bean.IntenrnationalBean;

/**
 * Implements the raw Creator type, so callers of the interface methods get Object results and must
 * cast them to IntenrnationalBean.
 */
public class IntenrnationalBeanCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return createBeanFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createBeanArray(size);
	}

	public IntenrnationalBean createBeanFromParcel(Parcel in) {

		// The 25 strings are read in a fixed order that must match the order the bean writes them.
		// Adding, removing or reordering a field on one side only shifts every later field.
		IntenrnationalBean intenrnationalBean = new IntenrnationalBean();
		intenrnationalBean.id = in.readString();
		intenrnationalBean.cityCode = in.readString();
		intenrnationalBean.type = in.readString();
		intenrnationalBean.chinesename = in.readString();
		intenrnationalBean.englishname = in.readString();
		intenrnationalBean.localname = in.readString();
		intenrnationalBean.cateName = in.readString();
		intenrnationalBean.photo = in.readString();
		intenrnationalBean.lat = in.readString();
		intenrnationalBean.lng = in.readString();
		intenrnationalBean.grade = in.readString();
		intenrnationalBean.recommendstr = in.readString();
		intenrnationalBean.itemCode = in.readString();
		intenrnationalBean.introduction = in.readString();
		intenrnationalBean.address = in.readString();
		intenrnationalBean.site = in.readString();
		intenrnationalBean.phone = in.readString();
		intenrnationalBean.wayto = in.readString();
		intenrnationalBean.opentime = in.readString();
		intenrnationalBean.price = in.readString();
		intenrnationalBean.tips = in.readString();
		intenrnationalBean.commentNum = in.readString();
		intenrnationalBean.beenstr = in.readString();
		intenrnationalBean.beennumber = in.readString();
		// gradescores is the last string read; anything written after it stays unread in the
		// Parcel.
		intenrnationalBean.gradescores = in.readString();
		return intenrnationalBean;
	}

	public IntenrnationalBean[] createBeanArray(int size) {
		// Only allocates the array; every slot is null until the caller fills it.
		return new IntenrnationalBean[size];
	}
}
