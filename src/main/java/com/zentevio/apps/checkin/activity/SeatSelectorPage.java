/*
 * Runs the check-in seat selection screen. onCreate sets the layout and title bar, with a submit
 * button tied to a SeatConfirmClickListener. initBtnRightWord then copies passenger and flight
 * extras from the launching Intent, finds the seat views, offsets a cursor image by cabin class,
 * registers grid listeners and starts a SeatChartLoadTask. State lives in private fields reached
 * through static getters and setters that take the page as their first argument, so code outside
 * the instance can read and write it; the listeners and the task are each built with this page.
 * The nested MySimpleAdapter binds row maps to grid cells and caches each cell's child views.
 */
package com.zentevio.apps.checkin.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.bean.CheckInFlight;
import com.zentevio.apps.checkin.bean.Seat;
import com.zentevio.apps.checkin.bean.SeatChartResponse;
import com.zentevio.apps.checkin.utils.AsyncImageListViewLoader;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.utils.MemberState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SeatConfirmClickListener;
import unnamed.SeatItemClickListener;
import unnamed.SeatMapTouchListener;
import unnamed.SeatChartLoadTask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 选择座位
 * 
 */
public class SeatSelectorPage extends BaseActivity {
	/**
	 * Created in initBtnRightWord, so getImageHandler returns null before that runs.
	 */
	private AsyncImageListViewLoader imageLoader = null; // 异步加载图片类
	private ImageView seatImage; // 座位CheckIn图片
	private ImageView cursorImage; // 座位Check游标图片
	/**
	 * Built once in initBtnRightWord, with baseOffset as its only horizontal shift.
	 */
	private Matrix imageMatrix; // 游标图片移动矩阵坐标
	/**
	 * Set from the cabin class to one or two sevenths of screenWidth, e.g. 154 or 308 pixels on a
	 * 1080-pixel-wide screen.
	 */
	private int baseOffset = 0; // 基本移动距离,根据机舱等级调整
	/**
	 * Starts equal to baseOffset, so the first cursor animation has no travel; setIndicatorToX can
	 * change it afterwards.
	 */
	private int targetOffset = 0; // 每次移动距离,基本等于基本移动距离
	/**
	 * Display width in pixels, read once in initBtnRightWord; getIndicatorTrackWidth returns it.
	 */
	private int screenWidth; // 渲染屏幕宽度
	private int scrollOffset = 0;

	private CheckInFlight checkInFlight;
	private String mobileNum; // 手机号码
	private HorizontalScrollView scrollView; // 座位滚动部分
	private LinearLayout seatContainer; // 座位滚动内容部分
	private GridView seatGrid; // 座位列表容器
	private SimpleAdapter seatAdapter; // 座位列表适配器
	/**
	 * One map per grid cell, keyed by the entries of viewKeys; setSeatMaps replaces the whole
	 * list.
	 */
	private ArrayList<HashMap<String, Object>> seatData;

	/**
	 * Parallel to viewIds: as an adapter's from and to arrays, the value under key i is bound to
	 * view id i. MySimpleAdapter loops over to.length and indexes from with the same i, so this
	 * array needs at least as many entries, in the same order.
	 */
	private final String viewKeys[] = new String[] { "ivSeat", "tvSeat" }; // 座位Key
	private final int viewIds[] = new int[] { R.id.ivSeat, R.id.tvSeat }; // 座位ID

	private String selectedSeat; // 已选座位号
	private String lastName;// 姓
	private String firstName;// 名
	private String tktCertNo;// 电子客票号码
	private String certificateNumber;// 旅客证件号
	private String gender;
	private String birthday;
	private String nationality;
	private String docValidDate;

	// 座位图
	private SeatChartResponse seatChart;

	private HashMap<String, Object> selectedSeatMap = null; // 已选座位
	/**
	 * -1 means no cell has been chosen; setLastSeatIndex stores a grid position alongside the map
	 * kept by setLastSeatItem.
	 */
	private int selectedIndex = -1; // 已选座位

	/**
	 * memberState is read without an instance, so it must be a static field reachable from this
	 * class.
	 */
	public static MemberState getLoginUtils() {
		return memberState;
	}

	/**
	 * Returns seatKey exactly as setSeatChartUrl stored it.
	 */
	public static String getSeatChartUrl(SeatSelectorPage page) {
		return page.seatKey;
	}

	public static void setSeatChartUrl(SeatSelectorPage page,
			String seatKey) {
		page.seatKey = seatKey;
	}

	public static void setSeatChartResponse(SeatSelectorPage page,
			SeatChartResponse seatChart) {
		page.seatChart = seatChart;
	}

	public static SeatChartResponse getSeatChartResponse(SeatSelectorPage page) {
		return page.seatChart;
	}

	public static AsyncImageListViewLoader getImageHandler(SeatSelectorPage page) {
		return page.imageLoader;
	}

	public static HorizontalScrollView getScrollView(SeatSelectorPage page) {
		return page.scrollView;
	}

	public static LinearLayout getSeatLayout(SeatSelectorPage page) {
		return page.seatContainer;
	}

	public static ImageView getSeatImageView(SeatSelectorPage page) {
		return page.seatImage;
	}

	public static ImageView getScrollIndicator(SeatSelectorPage page) {
		return page.cursorImage;
	}

	public static int getIndicatorFromX(SeatSelectorPage page) {
		return page.baseOffset;
	}

	public static void setIndicatorFromX(SeatSelectorPage page,
			int baseOffset) {
		page.baseOffset = baseOffset;
	}

	public static int getIndicatorToX(SeatSelectorPage page) {
		return page.targetOffset;
	}

	public static void setIndicatorToX(SeatSelectorPage page,
			int targetOffset) {
		page.targetOffset = targetOffset;
	}

	public static int getIndicatorTrackWidth(SeatSelectorPage page) {
		return page.screenWidth;
	}

	public static String[] getSeatMapKeys(SeatSelectorPage page) {
		return page.viewKeys;
	}

	public static int[] getSeatViewIds(SeatSelectorPage page) {
		return page.viewIds;
	}

	/**
	 * The parameter is a raw ArrayList, so its elements are not type-checked here; MySimpleAdapter
	 * casts each one to Map when binding.
	 */
	public static void setSeatMaps(SeatSelectorPage page,
			ArrayList seatData) {
		page.seatData = seatData;
	}

	public static ArrayList getSeatItems(SeatSelectorPage page) {
		return page.seatData;
	}

	public static void setSeatAdapter(SeatSelectorPage page,
			SimpleAdapter seatAdapter) {
		page.seatAdapter = seatAdapter;
	}

	public static SimpleAdapter getSeatAdapter(SeatSelectorPage page) {
		return page.seatAdapter;
	}

	public static GridView getSeatGridView(SeatSelectorPage page) {
		return page.seatGrid;
	}

	/**
	 * Starts as an empty list, so getSeatList returns a non-null list until setSeatList replaces it.
	 */
	private List<Seat> seats = new ArrayList<Seat>(); // 座位编号集合

	/**
	 * The raw List is assigned to a List<Seat> unchecked, so a non-Seat element only fails later,
	 * when it is read as a Seat.
	 */
	public static void setSeatList(SeatSelectorPage page,
			List seats) {
		page.seats = seats;
	}

	public static List<Seat> getSeatList(SeatSelectorPage page) {
		return page.seats;
	}

	public static String getMobileNum(SeatSelectorPage page) {
		return page.mobileNum;
	}

	public static CheckInFlight getCheckInFlight(SeatSelectorPage page) {
		return page.checkInFlight;
	}

	public static void setSelectedSeat(SeatSelectorPage page,
			String selectedSeat) {
		page.selectedSeat = selectedSeat;
	}

	public static String getSelectedSeat(SeatSelectorPage page) {

		return page.selectedSeat;
	}

	public static String getSurname(SeatSelectorPage page) {
		return page.lastName;
	}

	public static String getFirstName(SeatSelectorPage page) {
		return page.firstName;
	}

	public static String getTktCertNo(SeatSelectorPage page) {
		return page.tktCertNo;
	}

	public static String getCertNo(SeatSelectorPage page) {
		return page.certificateNumber;
	}

	public static String getGender(SeatSelectorPage page) {
		return page.gender;
	}

	public static String getBirthday(SeatSelectorPage page) {
		return page.birthday;
	}

	public static String getNationalityCode(SeatSelectorPage page) {
		return page.nationality;
	}

	public static String getCertExpireDate(SeatSelectorPage page) {
		return page.docValidDate;
	}

	/**
	 * Null until setSeatChartUrl is called. Nothing in this class assigns it otherwise.
	 */
	private String seatKey;

	public static void setLastSeatItem(SeatSelectorPage page, HashMap selectedSeatMap) {
		page.selectedSeatMap = selectedSeatMap;
	}

	public static HashMap getLastSeatItem(SeatSelectorPage page) {
		return page.selectedSeatMap;
	}

	public static void setLastSeatIndex(SeatSelectorPage page, int selectedIndex) {
		page.selectedIndex = selectedIndex;
	}

	public static int getLastSeatIndex(SeatSelectorPage page) {
		return page.selectedIndex;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before initBtnRightWord, which looks up its views by id in this layout.
		setContentView(R.layout.seat_selector_page);
		setTitle(R.string.checkinpage_check_menu_title);

		// 头部左边的主页和返回的组合图片按钮
		initTitleBackView();

		// 头部右边的提交文字
		enableWordRightButton(R.color.transparent, "提交", new SeatConfirmClickListener(
				this));
		// Runs after the title bar is set up; it reads the Intent, builds the seat views and ends
		// by starting the chart load.
		initBtnRightWord();
	}

	private RelativeLayout rootLayout;

	/**
	 * Despite its name, this initializes the whole page: launch extras, view lookups, cursor
	 * offset, grid listeners, then the chart task. It expects a CheckInFlight extra with a
	 * non-null tourClass, because the class test below dereferences that value.
	 */
	private void initBtnRightWord() {
		// 获取该页面的预订信息
		Intent intent = getIntent();
		// getStringExtra returns null for an absent key, so any missing extra leaves its field
		// null.
		this.mobileNum = intent.getStringExtra("mobileNum");
		this.checkInFlight = (CheckInFlight) intent.getSerializableExtra("CheckInFlight");
		this.lastName = intent.getStringExtra("lastName");
		this.firstName = intent.getStringExtra("firstName");
		this.tktCertNo = intent.getStringExtra("tktCertNo");
		this.certificateNumber = intent.getStringExtra("certificateNumber");

		this.gender = intent.getStringExtra("gender");
		this.birthday = intent.getStringExtra("birthday");
		this.nationality = intent.getStringExtra("nationality");
		this.docValidDate = intent.getStringExtra("docValidDate");

		// 座位选择UI控件初始化
		this.imageLoader = new AsyncImageListViewLoader();
		this.rootLayout = (RelativeLayout) getViewById(R.id.rootLayout);
		this.seatImage = (ImageView) getViewById(R.id.ivSeat);
		this.cursorImage = (ImageView) getViewById(R.id.ivSeatSelector);
		this.scrollView = (HorizontalScrollView) getViewById(R.id.scrollView);
		this.seatContainer = (LinearLayout) getViewById(R.id.llSeatContainer);
		this.seatGrid = (GridView) getViewById(R.id.gvSeats);
		seatGrid.setOnItemClickListener(new SeatItemClickListener(this));

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.screenWidth = displayMetrics.widthPixels;

		// 根据舱位等级设置游标的初始偏移
		if ((checkInFlight.tourClass.equalsIgnoreCase("C"))
				|| (checkInFlight.tourClass.equalsIgnoreCase("D"))
				|| (checkInFlight.tourClass.equalsIgnoreCase("J"))
				|| (checkInFlight.tourClass.equalsIgnoreCase("Z"))
				|| (checkInFlight.tourClass.equalsIgnoreCase("I"))) {
			// Classes C, D, J, Z and I, compared case-insensitively, put the cursor at one seventh
			// of the width. Multiplying before dividing keeps integer precision, e.g. 1 * 1080 / 7
			// = 154.
			this.baseOffset = 1 * this.screenWidth / 7;
		} else {
			// Every other class gets two sevenths, e.g. 2 * 1080 / 7 = 2160 / 7 = 308 after
			// integer truncation.
			this.baseOffset = 2 * this.screenWidth / 7;

		}

		// 线设置
		this.imageMatrix = new Matrix();
		// Shifts the cursor image right by baseOffset pixels; setImageMatrix only affects drawing
		// when the ImageView's scale type is MATRIX.
		this.imageMatrix.postTranslate(this.baseOffset, 0.0F);
		this.cursorImage.setImageMatrix(this.imageMatrix);
		// Adding 0 leaves targetOffset equal to baseOffset, so the animation below starts and ends
		// at the same x delta.
		this.targetOffset = (this.baseOffset + 0);

		// 线移动准备
		TranslateAnimation animation = new TranslateAnimation(
				this.baseOffset, this.targetOffset, 0.0F, 0.0F);
		// fillAfter keeps the final translation applied after the 300 ms run instead of snapping
		// the view back.
		animation.setFillAfter(true);
		animation.setDuration(300L);
		this.cursorImage.startAnimation(animation);
		// Both grid listeners are in place before the chart task on the next line starts.
		seatGrid.setOnTouchListener(new SeatMapTouchListener(this));

		// 启动SeatChartLoadTask
		new SeatChartLoadTask(this).execute(new String[0]);
	}

	/**
	 * 座位列表适配器,缓存每一项的子视图
	 * 
	 */
	public static class MySimpleAdapter extends SimpleAdapter {
		/**
		 * Maps each inflated row view to its child views, in the order of the to array; weak keys
		 * let an entry go once its row view is no longer referenced.
		 */
		private final WeakHashMap<View, View[]> holderCache = new WeakHashMap<View, View[]>();
		/**
		 * The same list handed to the superclass, held by reference, so getCount and bindView see
		 * later changes to it.
		 */
		private List<? extends Map<String, ?>> data;
		private int resource;
		private String[] from;
		private int[] to;
		private LayoutInflater inflater;
		private SimpleAdapter.ViewBinder viewBinder;

		final SeatSelectorPage page;

		public MySimpleAdapter(SeatSelectorPage page, Context context, List data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.data = data;
			this.resource = resource;
			this.from = from;
			this.to = to;

			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.page = page;
		}

		@Override
		public int getCount() {
			return this.data.size();
		}

		@Override
		public Object getItem(int position) {
			return this.data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so an id names the same item only while the list keeps its order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return obtainView(position, convertView, parent, resource);
		}

		/**
		 * Inflates a row only when no recycled view is offered and records its child views once in
		 * holderCache; recycled rows reuse those lookups and are just rebound.
		 */
		private View obtainView(int position, View convertView, ViewGroup parent, int resource) {
			if (convertView == null) {
				// attachToRoot is false: the grid adds the row itself, while parent still supplies
				// the layout parameters.
				convertView = this.inflater.inflate(resource, parent, false);
				final int[] to = this.to;
				final int count = to.length;
				final View[] holder = new View[count];
				for (int i = 0; i < count; i++) {
					// An id missing from the row layout leaves a null slot, which bindView skips.
					holder[i] = convertView.findViewById(to[i]);
				}
				this.holderCache.put(convertView, holder);
			}
			bindView(position, convertView);
			return convertView;
		}

		/**
		 * A null row map returns early, so a recycled row keeps whatever it showed before.
		 */
		private void bindView(int position, View convertView) {
			final Map dataSet = (Map) this.data.get(position);
			if (dataSet == null) {
				return;
			}

			final SimpleAdapter.ViewBinder binder = this.viewBinder;
			final View[] holder = this.holderCache.get(convertView);

			final String[] from = this.from;
			for (int i = 0, count = this.to.length; i < count; i++) {
				final View view = holder[i];
				if (view != null) {
					final Object data = dataSet.get(from[i]);
					String text;
					// A null value binds as empty text; otherwise toString is used, and a null
					// result from toString also becomes empty.
					if (data == null) {
						text = "";
					} else {
						text = data.toString();
					}
					if (text == null) {
						text = "";
					}

					boolean bound = false;
					// A binder that returns true has handled the view, and the default rules below
					// are skipped.
					if (binder != null) {
						bound = binder.setViewValue(view, data, text);
					}

					if (!bound) {
						// Checkable is tested first, so a view that is both Checkable and a
						// TextView needs a Boolean value; any other value throws
						// IllegalStateException.
						if ((view instanceof Checkable)) {
							if ((data instanceof Boolean)) {
								((Checkable) view).setChecked(((Boolean) data).booleanValue());
							} else {
								throw new IllegalStateException(view.getClass().getName()
										+ " should be bound to a Boolean, not a " + data.getClass());
							}
						} else if ((view instanceof TextView)) {
							setViewText((TextView) view, text);
						} else if ((view instanceof ImageView)) {
							// An Integer is used as a drawable resource id; other values go
							// through SimpleAdapter.setViewImage with text, which tries the text
							// as a resource id and then as a URI.
							if ((data instanceof Integer)) {
								setViewImage((ImageView) view, ((Integer) data).intValue());
							} else {
								setViewImage((ImageView) view, text);
							}
						} else {
							// A child view that is not Checkable, TextView or ImageView makes
							// binding fail.
							throw new IllegalStateException(view.getClass().getName()
									+ " is not a " + " view that can be bounds by this SimpleAdapter");
						}
					}
				}
			}
		}
	}
}
