/*
 * Holds the views of one room block on the room query screen. The ViewInject annotations let the
 * xUtils injection utility assign each field from the room layout by resource id. The private
 * views are reached through static getters that take the holder, and the count edit array is set
 * and read the same way. The public fields for the adult and kid steppers and the child age fields
 * are accessed directly.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.HotelRoomQueryActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RoomViewHolder
{
	/**
	 * The owning activity, kept together with the views.
	 */
	HotelRoomQueryActivity activity;

	@ViewInject(R.id.tv_package_name)
	private TextView titleView;
	@ViewInject(R.id.tv_room_name)
	private TextView subtitleView;
	@ViewInject(R.id.tv_package_info)
	private TextView countView;
	@ViewInject(R.id.tv_check_info)
	private TextView dateView;
	@ViewInject(R.id.tv_package_price)
	private TextView priceView;

	@ViewInject(R.id.tv_package_rest_count)
	private TextView roomCountView;
	@ViewInject(R.id.tv_package_subtotal)
	private TextView totalView;

	@ViewInject(R.id.adultlayout)
	private LinearLayout adultLayout;
	@ViewInject(R.id.childlayout)
	private LinearLayout childLayout;
	@ViewInject(R.id.babylayout)
	private LinearLayout infantLayout;

	@ViewInject(R.id.adult)
	private EditText adultEdit;
	@ViewInject(R.id.ed_child)
	private EditText childEdit;
	@ViewInject(R.id.ed_baby)
	private EditText infantEdit;

	/**
	 * The public fields from here on are read and written directly by callers rather than through
	 * accessors.
	 */
	@ViewInject(R.id.room_title_text)
	public TextView roomTitleText;
	@ViewInject(R.id.adult_minus_button)
	public View adultMinusButton;
	@ViewInject(R.id.adult_plus_button)
	public View adultPlusButton;
	@ViewInject(R.id.adult_count_text)
	public TextView adultCountText;
	@ViewInject(R.id.kid_minus_button)
	public View kidMinusButton;
	@ViewInject(R.id.kid_plus_button)
	public View kidPlusButton;
	@ViewInject(R.id.kid_count_text)
	public TextView kidCountText;
	/**
	 * The holder carries three age fields, each with its own container view, so one room block
	 * holds up to three child ages.
	 */
	@ViewInject(R.id.child_age_field1)
	public EditText childAgeField1;
	@ViewInject(R.id.child_age_field2)
	public EditText childAgeField2;
	@ViewInject(R.id.child_age_field3)
	public EditText childAgeField3;
	@ViewInject(R.id.child_age_container1)
	public View childAgeContainer1;
	@ViewInject(R.id.child_age_container2)
	public View childAgeContainer2;
	@ViewInject(R.id.child_age_container3)
	public View childAgeContainer3;
	/**
	 * Not annotated, so injection leaves this null; it must be assigned directly before use.
	 */
	public EditText[] childAgeFields;

	/**
	 * Also not injected; it is set only through setCountEdits and stays null until then, so
	 * getCountEdits can return null.
	 */
	private EditText[] countEdits;

	public RoomViewHolder(HotelRoomQueryActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Delegates to the one-argument constructor; the second holder argument does not affect the
	 * new instance.
	 */
	public RoomViewHolder(HotelRoomQueryActivity activity, RoomViewHolder holder)
	{
		this(activity);
	}

	/**
	 * The static accessors take the holder explicitly and return its private views; each returns
	 * null if injection has not run on that holder.
	 */
	public static TextView getTitleView(RoomViewHolder holder)
	{
		return holder.titleView;
	}

	public static TextView getSubtitleView(RoomViewHolder holder)
	{
		return holder.subtitleView;
	}

	public static TextView getCountView(RoomViewHolder holder)
	{
		return holder.countView;
	}

	public static TextView getDateView(RoomViewHolder holder)
	{
		return holder.dateView;
	}

	public static TextView getPriceView(RoomViewHolder holder)
	{
		return holder.priceView;
	}

	public static TextView getRoomCountView(RoomViewHolder holder)
	{
		return holder.roomCountView;
	}

	public static TextView getTotalView(RoomViewHolder holder)
	{
		return holder.totalView;
	}

	public static LinearLayout getAdultLayout(RoomViewHolder holder)
	{
		return holder.adultLayout;
	}

	public static LinearLayout getChildLayout(RoomViewHolder holder)
	{
		return holder.childLayout;
	}

	public static LinearLayout getInfantLayout(RoomViewHolder holder)
	{
		return holder.infantLayout;
	}

	public static EditText getAdultEdit(RoomViewHolder holder)
	{
		return holder.adultEdit;
	}

	public static EditText getChildEdit(RoomViewHolder holder)
	{
		return holder.childEdit;
	}

	public static EditText getInfantEdit(RoomViewHolder holder)
	{
		return holder.infantEdit;
	}

	/**
	 * Stores the array reference as given, so later changes to the caller's array are visible
	 * through getCountEdits.
	 */
	public static void setCountEdits(RoomViewHolder holder, EditText[] countEdits)
	{
		holder.countEdits = countEdits;
	}

	public static EditText[] getCountEdits(RoomViewHolder holder)
	{
		return holder.countEdits;
	}
}
