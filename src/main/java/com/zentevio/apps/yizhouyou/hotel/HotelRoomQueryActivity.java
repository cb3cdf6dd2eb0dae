/*
 * Lets the user choose 1 to 8 hotel rooms and, for each room, 1 to 4 adults, 0 to 3 children and
 * each child's age, then returns the rooms to the caller as a list of InternalRoomParam in the
 * result Intent. onCreate prefills the screen from the same extra through showRooms and
 * fillRoomValues. Room 1 uses views from the activity layout, and each further room is an inflated
 * view tagged with its RoomViewHolder. That holder is also set on the room's plus and minus
 * buttons, so onViewClicked can tell which room was tapped. Rooms being removed go into
 * pendingRoomViews, which counting and submitting skip.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalRoomParam;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

import unnamed.CountTextWatcher;
import unnamed.RoomFillListener;
import unnamed.RoomRemoveListener;
import unnamed.RoomViewHolder;

public class HotelRoomQueryActivity extends FinalActivity implements
		OnClickListener {
	
	/**
	 * The same key names the incoming prefill list and the outgoing result list, so the caller
	 * reads back the kind of list it sent.
	 */
	private static final String ROOM_PARAMS_LIST_KEY = "ROOM_PARAMS_LIST";

	@ViewInject(id = R.id.title_text)
	private TextView titleText;
	
	/**
	 * The click attribute routes taps on this button, and on the other annotated room and close
	 * buttons, to onViewClicked by name.
	 */
	@ViewInject(id = R.id.confirm_button, click = "onViewClicked")
	private Button confirmButton;
	
	@ViewInject(id = R.id.minus_room_button, click = "onViewClicked")
	private TextView minusRoomButton;
	
	@ViewInject(id = R.id.plus_room_button, click = "onViewClicked")
	private TextView plusRoomButton;
	
	@ViewInject(id = R.id.room_count_text)
	private TextView roomCountText;
	
	/**
	 * Room 1 lives in the activity layout itself and is held here. Rooms 2 and up are inflated
	 * into roomContainer, so the container's child count, less the views still shrinking away, is
	 * always the room count minus one.
	 */
	private RoomViewHolder firstRoomHolder;

	private LayoutInflater inflater = null;

	@ViewInject(id = R.id.close_button, click = "onViewClicked")
	private View closeButton;

	@ViewInject(id = R.id.loading_view)
	private View loadingView;
	
	@ViewInject(id = R.id.scroll_view)
	private ScrollView scrollView;
	
	@ViewInject(id = R.id.room_container)
	private LinearLayout roomContainer;

	// Room views whose shrink animation has started and that no longer count as rooms.
	private final ArrayList<View> pendingRoomViews = new ArrayList<View>();

	/**
	 * Counts the extra rooms still shown. It walks roomContainer and skips views in
	 * pendingRoomViews, so a room counts as gone as soon as its shrink starts, even while it is
	 * still a child of the container.
	 */
	private int countLiveRooms() {
		int count = 0;
		for (int i = 0; i < roomContainer.getChildCount(); i++) {
			if (!pendingRoomViews.contains(roomContainer.getChildAt(i))) {
				count++;
			}
		}
		return count;
	}

	// Accessors used by the room animation listeners
	public static ScrollView getScrollView(HotelRoomQueryActivity activity) {
		return activity.scrollView;
	}

	public static LinearLayout getRoomContainer(HotelRoomQueryActivity activity) {
		return activity.roomContainer;
	}

	public static void fillRoom(HotelRoomQueryActivity activity,
			InternalRoomParam param, RoomViewHolder holder) {
		// Delegates to fillRoomValues, so a room filled later by a listener gets the same counts
		// and age handling as room 1.
		activity.fillRoomValues(param, holder);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_room_query);
		// initViews must run before showRooms, because showRooms uses the inflater and
		// firstRoomHolder that initViews creates.
		initViews();
		// The extra may be absent, and showRooms treats a null list like an empty one.
		showRooms(getIntent().<InternalRoomParam>getParcelableArrayListExtra(ROOM_PARAMS_LIST_KEY));
		titleText.setText(getString(R.string.hotel_list));
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		firstRoomHolder = new RoomViewHolder(this);
		// Injects the holder's fields from the activity's own views, so this call must come after
		// setContentView.
		ViewUtils.inject(firstRoomHolder, this);
		// Binding uses the injected views, so it must follow inject.
		bindRoomViews(firstRoomHolder);
		closeButton.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Wires one room's buttons to this activity's onClick. Each button carries the holder as its
	 * tag, so a single handler can serve all rooms.
	 */
	private void bindRoomViews(RoomViewHolder viewHolder) {
		viewHolder.adultMinusButton.setTag(viewHolder);
		viewHolder.adultPlusButton.setTag(viewHolder);
		viewHolder.kidMinusButton.setTag(viewHolder);
		viewHolder.kidPlusButton.setTag(viewHolder);
		viewHolder.adultMinusButton.setOnClickListener(this);
		viewHolder.adultPlusButton.setOnClickListener(this);
		viewHolder.kidMinusButton.setOnClickListener(this);
		viewHolder.kidPlusButton.setOnClickListener(this);

		// Each age field carries its container as its tag, so the kid buttons, submit and fill
		// code can show or hide the whole age row starting from the field alone.
		viewHolder.childAgeField1.setTag(viewHolder.childAgeContainer1);
		viewHolder.childAgeField2.setTag(viewHolder.childAgeContainer2);
		viewHolder.childAgeField3.setTag(viewHolder.childAgeContainer3);
		viewHolder.childAgeField1.addTextChangedListener(new CountTextWatcher(
				this, viewHolder.childAgeField1));
		viewHolder.childAgeField2.addTextChangedListener(new CountTextWatcher(
				this, viewHolder.childAgeField2));
		viewHolder.childAgeField3.addTextChangedListener(new CountTextWatcher(
				this, viewHolder.childAgeField3));
		// The array is built last, and the kid buttons, submitRoomParams and fillRoomValues index
		// into it. A room that was never bound here has no array.
		viewHolder.childAgeFields = new EditText[] {
				viewHolder.childAgeField1, viewHolder.childAgeField2,
				viewHolder.childAgeField3 };
	}

	@Override
	public void onClick(View v) {
		// Per-room buttons arrive here through setOnClickListener, while the annotated buttons
		// call onViewClicked directly, so both paths share one switch.
		onViewClicked(v);
	}
	
	public void onViewClicked(View v) {
		switch (v.getId()) {
        case R.id.confirm_button:
        	submitRoomParams();
			break;
		case R.id.minus_room_button: {
			String roomCount = roomCountText.getText().toString().trim();
			if (TextUtils.isEmpty(roomCount)) {
				roomCount = "1";
			}
			String numbers = "12345678";
			// The position in "12345678" plus one is the current count. For example, "3" gives
			// index 3, so the count becomes "2". "1" gives index 1 and stays at 1, the lower
			// bound.
			int index = numbers.indexOf(roomCount) + 1;
			if (index > 1) {
				roomCount = String.valueOf(index - 1);
			}
			if (index == -1) {
				roomCount = String.valueOf(1);
			}
			roomCountText.setText(roomCount);
			// This is how many extra-room views should stay in the container, since room 1 is not
			// in it. For example, going from 4 rooms to 3 keeps 2 extra-room views.
			int removeCount = Integer.parseInt(roomCount) - 1;
			int liveCount = countLiveRooms();
			// Walks from the last child backwards, so the highest-numbered rooms are removed
			// first. Views already shrinking are passed over and are not counted again.
			for (int i = roomContainer.getChildCount(); i > 0 && liveCount > removeCount; i--) {
				final View view = roomContainer.getChildAt(i - 1);
				if (pendingRoomViews.contains(view)) {
					continue;
				}
				// The view is marked pending before its animation, so a quick second tap or a
				// submit already treats this room as gone.
				pendingRoomViews.add(view);
				liveCount--;
				view.clearAnimation();
				ObjectAnimator heightPlateAnimator = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.f);
				heightPlateAnimator.setDuration(300);
				heightPlateAnimator.setInterpolator(new BounceInterpolator());
				heightPlateAnimator.start();
				heightPlateAnimator.addListener(new RoomRemoveListener(this, view));
			}
			break;
		}
		case R.id.plus_room_button: {
			String roomCount3 = roomCountText.getText().toString().trim();
			if (TextUtils.isEmpty(roomCount3)) {
				roomCount3 = "1";
			}
			String numbers2 = "12345678";
			// Mirrors the minus case with the upper bound 8. "3" gives index2 3, so the count
			// becomes "4". "8" gives index2 8 and stays at 8.
			int index2 = numbers2.indexOf(roomCount3) + 1;
			if (index2 < 8) {
				roomCount3 = String.valueOf(index2 + 1);
			}
			if (index2 == -1) {
				roomCount3 = String.valueOf(8);
			}
			roomCountText.setText(roomCount3);
			int addCount = Integer.parseInt(roomCount3) - 1;
			int roomCount4 = countLiveRooms();
			// Appends only the missing rooms, numbered after the live ones. For example, with 2
			// live extra rooms and a new total of 4, addCount is 3, so only addRoomView(4) runs.
			for (int i = roomCount4; i < addCount; i++) {
				addRoomView(i + 2);
			}
			break;
		}
		case R.id.adult_minus_button: {
			RoomViewHolder holder = (RoomViewHolder) v.getTag();
			if (holder != null) {
				String roomCount = holder.adultCountText.getText().toString().trim();
				if (TextUtils.isEmpty(roomCount)) {
					roomCount = "1";
				}
				String numbers = "1234";
				// Same stepping as the room count, bounded to 1 to 4 adults by the four-digit
				// string.
				int index = numbers.indexOf(roomCount) + 1;
				if (index > 1) {
					roomCount = String.valueOf(index - 1);
				}
				if (index == -1) {
					roomCount = String.valueOf(1);
				}
				holder.adultCountText.setText(roomCount);
			}
			break;
		}
		case R.id.adult_plus_button:
			if (((RoomViewHolder) v.getTag()) != null) {
				RoomViewHolder holder = (RoomViewHolder) v.getTag();
				if (holder != null) {
					String roomCount = holder.adultCountText.getText().toString().trim();
					if (TextUtils.isEmpty(roomCount)) {
						roomCount = "1";
					}
					String numbers = "1234";
					int index = numbers.indexOf(roomCount) + 1;
					if (index < 4) {
						roomCount = String.valueOf(index + 1);
					}
					if (index == -1) {
						roomCount = String.valueOf(4);
					}
					holder.adultCountText.setText(roomCount);
				}
			}
			break;
		case R.id.kid_minus_button: {
			RoomViewHolder holder = (RoomViewHolder) v.getTag();
			if (holder != null) {
				String roomCount = holder.kidCountText.getText().toString().trim();
				if (TextUtils.isEmpty(roomCount)) {
					roomCount = "0";
				}
				String numbers = "0123";
				// In "0123" each digit's position equals its value, so no +1 is needed here. The
				// range is 0 to 3 children.
				int index = numbers.indexOf(roomCount);
				if (index > 0) {
					roomCount = String.valueOf(index - 1);
				}
				if (index == -1) {
					roomCount = String.valueOf(0);
				}
				holder.kidCountText.setText(roomCount);
				final int count = Integer.parseInt(roomCount);
				// Brings the three age rows in line with the new child count. The first count rows
				// are shown, growing from half height if they were hidden, and the rest are
				// hidden.
				for (int i = 0; i < 3; i++) {
					if (i < count) {
						ViewGroup ageContainer = (ViewGroup) holder.childAgeFields[i].getTag();
						if (ageContainer.getVisibility() != View.VISIBLE) {
							ageContainer.setVisibility(View.VISIBLE);
							float scale = 0.5f;
							ObjectAnimator heightPlateAnimator = ObjectAnimator.ofFloat(ageContainer, "ScaleY", scale, 1f);
							heightPlateAnimator.setDuration(300);
							heightPlateAnimator.setInterpolator(new DecelerateInterpolator());
							heightPlateAnimator.start();
						}
					} else {
						((ViewGroup) holder.childAgeFields[i].getTag()).setVisibility(View.GONE);
						// A hidden row's age returns to "1", so a row shown again later does not
						// carry an old age.
						holder.childAgeFields[i].setText("1");
					}
				}
			}
			break;
		}
		case R.id.kid_plus_button: {
			RoomViewHolder holder = (RoomViewHolder) v.getTag();
			if (holder != null) {
				String roomCount = holder.kidCountText.getText().toString().trim();
				if (TextUtils.isEmpty(roomCount)) {
					roomCount = "0";
				}
				String numbers = "0123";
				int index = numbers.indexOf(roomCount);
				if (index < 3) {
					roomCount = String.valueOf(index + 1);
				}
				if (index == -1) {
					roomCount = String.valueOf(3);
				}
				holder.kidCountText.setText(roomCount);
				final int count = Integer.parseInt(roomCount);
				for (int i = 0; i < 3; i++) {
					if (i < count) {
						ViewGroup ageContainer = (ViewGroup) holder.childAgeFields[i].getTag();
						if (ageContainer.getVisibility() != View.VISIBLE) {
							ageContainer.setVisibility(View.VISIBLE);
							float scale = 0.5f;
							ObjectAnimator heightPlateAnimator = ObjectAnimator.ofFloat(ageContainer, "ScaleY", scale, 1f);
							heightPlateAnimator.setDuration(300);
							heightPlateAnimator.setInterpolator(new DecelerateInterpolator());
							heightPlateAnimator.start();
							// Each newly shown row starts at age 1.
							holder.childAgeFields[i].setText("1");
						}
					} else {
						((ViewGroup) holder.childAgeFields[i].getTag()).setVisibility(View.GONE);
						holder.childAgeFields[i].setText("1");
					}
				}
			}
			break;
		}
		case R.id.close_button:
			finish();
			setResult(RESULT_CANCELED);
			break;
		default:
			break;
		}
	}

	private void submitRoomParams() {
		ArrayList<InternalRoomParam> roomParams = new ArrayList<InternalRoomParam>();
		{
			// Room 1 always comes first in the result, built from firstRoomHolder, followed by the
			// extra rooms in layout order.
			InternalRoomParam _roomParam = new InternalRoomParam();
			String _adultCount = firstRoomHolder.adultCountText.getText().toString().trim();
			String _kidCount = firstRoomHolder.kidCountText.getText().toString().trim();
			int _adultCount_ = Integer.parseInt(_adultCount);
			int _kidCount_ = Integer.parseInt(_kidCount);
			// The array length is the child count. Only slots whose age row is visible are filled,
			// so a row that is not visible leaves a 0 in its slot.
			int[] _childAges_ = new int[_kidCount_];
			for (int i = 0; i < _childAges_.length; i++) {
				ViewGroup container = (ViewGroup) firstRoomHolder.childAgeFields[i].getTag();
				if (container != null && container.getVisibility() == View.VISIBLE) {
					String childAge = firstRoomHolder.childAgeFields[i].getText().toString().trim();
					if (TextUtils.isEmpty(childAge)) {
						// An empty age field counts as 17. For example, two children with fields
						// "5" and "" give ages [5, 17].
						childAge = "17";
					}
					_childAges_[i] = Integer.parseInt(childAge);
					// An age outside 1 to 17 shows a toast and returns before setResult, so the
					// screen stays open and nothing is sent back.
					if (_childAges_[i] > 17 || _childAges_[i] <= 0) {
						Toast.makeText(this, "儿童年龄必须在1~17岁之间", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			_roomParam.setAdultOrderNumber(_adultCount_);
			_roomParam.setChildAges(_childAges_);
			_roomParam.setKidOrderNumber(_kidCount_);
			roomParams.add(_roomParam);
		}
		int childCount = roomContainer.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = roomContainer.getChildAt(i);
			// Rooms that are shrinking away are left out, matching countLiveRooms. The holder tag
			// set in addRoomView and showRooms is what identifies a room view.
			if (view != null && !pendingRoomViews.contains(view)) {
				RoomViewHolder holder = (RoomViewHolder) view.getTag();
				if (holder instanceof RoomViewHolder) {
					InternalRoomParam _roomParam = new InternalRoomParam();
					String _adultCount = holder.adultCountText.getText().toString().trim();
					String _kidCount = holder.kidCountText.getText().toString().trim();
					int _adultCount_ = Integer.parseInt(_adultCount);
					int _kidCount_ = Integer.parseInt(_kidCount);
					int[] _childAges_ = new int[_kidCount_];
					for (int j = 0; j < _childAges_.length; j++) {
						ViewGroup container = (ViewGroup) holder.childAgeFields[j].getTag();
						if (container != null && container.getVisibility() == View.VISIBLE) {
							String childAge = holder.childAgeFields[j].getText().toString().trim();
							if (TextUtils.isEmpty(childAge)) {
								childAge = "17";
							}
							_childAges_[j] = Integer.parseInt(childAge);
							if (_childAges_[j] > 17 || _childAges_[j] <= 0) {
								Toast.makeText(this, "儿童年龄必须在1~17岁之间", Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}
					_roomParam.setAdultOrderNumber(_adultCount_);
					_roomParam.setChildAges(_childAges_);
					_roomParam.setKidOrderNumber(_kidCount_);
					roomParams.add(_roomParam);
				}
			}
		}
		Intent intent = new Intent();
		// The list goes back under the same key the caller used for the prefill, with RESULT_OK.
		intent.putParcelableArrayListExtra(ROOM_PARAMS_LIST_KEY, roomParams);
		setResult(RESULT_OK , intent);
		LogUtils.d("Start Query");
		finish();
	}

	private void addRoomView(int roomNumber) {
		// The view is inflated with no parent and added below. Its holder is bound the same way as
		// room 1's.
		View view = inflater.inflate(R.layout.room_container, null);
		if (view != null) {
			RoomViewHolder holder = new RoomViewHolder(this);
			ViewUtils.inject(holder, view);
			bindRoomViews(holder);
			// submitRoomParams finds this room's holder through the view's tag.
			view.setTag(holder);
			
			// The title is the room label followed by the room's 1-based number, which counts room
			// 1.
			String roomTitle = "房间" + roomNumber;
			holder.roomTitleText.setText(roomTitle);
			roomContainer.addView(view);

			ObjectAnimator heightPlateAnimator = ObjectAnimator.ofFloat(view, "ScaleX", 0.5f, 1f);
			heightPlateAnimator.setDuration(300);
			heightPlateAnimator.setInterpolator(new BounceInterpolator());
			heightPlateAnimator.start();
			// Scrolls to the bottom so the newly added room is in view.
			scrollView.fullScroll(ScrollView.FOCUS_DOWN);
		}
	}

	private void showRooms(ArrayList<InternalRoomParam> roomParamsList) {
		// A list of two or more builds extra rooms. One item only fills room 1. A null or empty
		// list leaves the defaults and sets the count to 1.
		if (roomParamsList != null && roomParamsList.size() > 1) {
			// Input beyond 8 rooms is cut to 8, the maximum the plus button allows.
			int roomCount = Math.min(roomParamsList.size(), 8);
			roomCountText.setText(String.valueOf(roomCount));
			for (int i = 0; i < roomCount; i++) {
				if (i == 0) {
					fillRoomValues(roomParamsList.get(0), firstRoomHolder);
				} else {
					View view = inflater.inflate(R.layout.room_container, null);
					if (view != null) {
						RoomViewHolder holder = new RoomViewHolder(this);
						ViewUtils.inject(holder, view);
						bindRoomViews(holder);
						view.setTag(holder);
						
						String roomTitle = "房间" + (i + 1);
						holder.roomTitleText.setText(roomTitle);
						roomContainer.addView(view);
						
						ObjectAnimator heightPlateAnimator = ObjectAnimator
								.ofFloat(view, "ScaleX", 0.5f, 1f);
						heightPlateAnimator.setDuration(300);
						heightPlateAnimator
								.setInterpolator(new BounceInterpolator());
						InternalRoomParam param = roomParamsList.get(i);
						// Unlike addRoomView, this room's values are not filled at once. The param
						// and holder are passed to a RoomFillListener attached to the grow
						// animation.
						heightPlateAnimator.addListener(new RoomFillListener(this, param, holder));
						heightPlateAnimator.start();
					}
				}
			}
		} else {
			if (roomParamsList != null && roomParamsList.size() == 1) {
				fillRoomValues(roomParamsList.get(0), firstRoomHolder);
			}
			roomCountText.setText("1");
		}
	}

	/**
	 * Writes a room's adult and kid counts and its visible ages. A null param leaves the room
	 * unchanged. If getChildAges is null, the loop never runs, so the age rows stay as they were.
	 */
	private void fillRoomValues(InternalRoomParam param, RoomViewHolder holder) {
		if (param != null) {
			holder.kidCountText
					.setText(String.valueOf(param.getKidOrderNumber()));
			holder.adultCountText.setText(String.valueOf(param
					.getAdultOrderNumber()));
			final int count = param.getKidOrderNumber();
			for (int i = 0; param.getChildAges() != null && i < 3; i++) {
				// A row is shown only if it is within both the kid count and the ages array. For
				// example, count 2 with ages [0, 9] shows "1" and "9" and hides the third row.
				if (i < count && i < param.getChildAges().length) {
					ViewGroup container = (ViewGroup) holder.childAgeFields[i]
							.getTag();
					// A row that is already visible keeps its current text, so its age is not
					// overwritten.
					if (container.getVisibility() != View.VISIBLE) {
						int age = param.getChildAges()[i];
						// Ages below 1 are raised to 1, the lowest value submitRoomParams accepts.
						age = Math.max(1, age);
						holder.childAgeFields[i].setText(String.valueOf(age));
						container.setVisibility(View.VISIBLE);
						float scale = 0.5f;
						ObjectAnimator heightPlateAnimator = ObjectAnimator
								.ofFloat(container, "ScaleY", scale, 1f);
						heightPlateAnimator.setDuration(300);
						heightPlateAnimator.setInterpolator(new DecelerateInterpolator());
						heightPlateAnimator.start();
					}
				} else {
					((ViewGroup) holder.childAgeFields[i].getTag())
							.setVisibility(View.GONE);
					holder.childAgeFields[i].setText("1");
				}
			}
		}
	}
}
