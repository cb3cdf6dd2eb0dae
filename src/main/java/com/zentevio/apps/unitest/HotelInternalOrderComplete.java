/*
 * Collects a hotel booking and posts it as a reservation request. The launching Intent supplies
 * the hotel, the chosen room and one parameter entry per room. A view flipper shows a form page
 * (arrival time, one guest-name row per room, contact details) and then a card and certificate
 * page. The next button validates the form and flips forward; the submit button validates the card
 * fields and posts all values asynchronously. A picked contact's Uri is passed to a background
 * HandlerThread as message 100, and public static accessors expose private views and the contact
 * lookup to code outside the class.
 */
package com.zentevio.apps.unitest;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zentevio.apps.R;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.hotel.BombBox;
import com.zentevio.apps.yizhouyou.hotel.BombBox.OnBottomItemClickListener;
import com.zentevio.apps.yizhouyou.hotel.beans.HotelSegments;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalRoomParam;
import com.zentevio.apps.yizhouyou.util.CommonUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.ResType;
import com.lidroid.xutils.view.annotation.ResInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ta.common.Arrays;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.annotation.view.ViewInject;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ClientConnectionManager;

import unnamed.FinishPageAnimationListener;
import unnamed.LinkClickSpan;
import unnamed.MessageHandler;
import unnamed.ReserveResponseCallback;
import unnamed.StartPageAnimationListener;

/**
 * 酒店订单填写界面
 * @ClassName: HotelInternalOrderComplete
 */
public class HotelInternalOrderComplete extends FinalActivity implements
		OnBottomItemClickListener {
	/**
	 * Posts to handlerThread's looper, so its messages run off the UI thread; it stays null until
	 * initViews runs, which onActivityResult checks before sending.
	 */
	private Handler handler = null;
	/**
	 * Started in initViews and quit in onDestroy so the looper does not outlive the activity.
	 */
	private HandlerThread handlerThread = null;

	private static final String TAG = "HotelInternal.OrderComplete";

	/**
	 * The three extra keys are all read in initViews without null checks, so a caller that omits
	 * one makes setup throw.
	 */
	public static final String HOTEL_ROOM_KEY = "HOTEL_ROOM_KEY";
	public static final String HOTEL_ROOM_PARAMS_LIST_KEY = "HOTEL_ROOM_PARAMS_LIST_KEY";
	public static final String HOTEL_SEGEMENT_KEY = "HOTEL_SEGEMENT_KEY";

	protected static final String ROOM_ORDER_INFO = "ROOM_ORDER_INFO";

	/**
	 * Request codes let onActivityResult tell the time-picker result from the contact-picker
	 * result.
	 */
	private static final int TIMER_REQUEST_CODE = 1;
	private static final int CONTACT_REQUEST_CODE = 2;

	private BombBox bottomPicker = null;

	@ViewInject(id = R.id.certType, click = "onViewClick")
	private TextView certTypeView;

	@ViewInject(id = R.id.cardCertId)
	private EditText certNumberEdit;

	/**
	 * Parallel to certTypeNames: code i belongs to name i, and the loop in initViews runs over
	 * this array's length, so the names array must be at least as long.
	 */
	@ResInject(type = ResType.StringArray, id = R.array.hotl_internal_cert_type_code)
	private String[] certTypeCodes;
	
	/**
	 * Entry 0 is the default certificate type shown at startup, and the picker lists these names
	 * in this order.
	 */
	@ResInject(type = ResType.StringArray, id = R.array.hotl_internal_cert_type_name)
	private String[] certTypeNames;

	/**
	 * Keyed by the absolute hashCode of a displayed certificate name, so submitOrder can turn the
	 * text shown in certTypeView back into its code; text not among the names yields null.
	 */
	private SparseArray<String> certTypeCodeMap = new SparseArray<String>();	// 证件类型编码

	public static enum PageType {
		START_PAGE, FINISH_PAGE
	}
	
	/**
	 * Records which flipper page was last requested; switchPage returns early when asked for this
	 * page, and the back button uses it to choose between flipping back and finishing.
	 */
	private PageType currentPage = PageType.START_PAGE;

	/**
	 * One entry per booked room; its size is the room count used for the guest rows, the totals
	 * and RoomNum.
	 */
	private List<InternalRoomParam> roomParams = new ArrayList<InternalRoomParam>();
	
	private LayoutInflater layoutInflater;

	private HotelSegments segment = null;
	
	private InternalHotelRoom selectedRoom;
	
	
	// 选择日期时间
	private SimpleDateFormat timeFormat;

	/*============================================================*/
	// 界面控件
	/*============================================================*/
	private RelativeLayout loadingLayout;		// 数据加载中显示
	private RelativeLayout noDataLayout;		// 没有数据显示

	/**
	 * The child order matters: showNext moves from the form page to the card page, and
	 * showPrevious moves back.
	 */
	@ViewInject(id = R.id.filp_container)
	private ViewFlipper pageFlipper;
	
	@ViewInject(id = R.id.confirm_bottom_container)
	private View bottomAnchorView;

	@ViewInject(id = R.id.btn_cancel)
	private Button finishButton;

	@ViewInject(id = R.id.next_button, click = "onViewClick")
	private Button nextButton;

	@ViewInject(id = R.id.main_title)
	private TextView titleView;

	@ViewInject(id = R.id.hotel_name)
	private TextView hotelNameView;

	@ViewInject(id = R.id.stay_dates)
	private TextView stayDatesView;

	@ViewInject(id = R.id.room_name)
	private TextView roomNameView;

	@ViewInject(id = R.id.total_money)
	private TextView totalPriceView;

	@ViewInject(id = R.id.total_money_text)
	private TextView totalPriceBottomView;

	@ViewInject(id = R.id.submit_button, click = "onViewClick")
	private Button submitButton;

	@ViewInject(id = R.id.form_scroll_container)
	private ViewGroup formLayout;
	
	@ViewInject(id = R.id.confirm_scroll_container)
	private ViewGroup confirmLayout;

	@ViewInject(id = R.id.back_button, click = "onViewClick")
	private Button backButton;

	/**
	 * Child i holds the guest-name row for roomParams entry i; validateInputs and submitOrder both
	 * rely on that order.
	 */
	@ViewInject(id = R.id.input_room_container)
	private LinearLayout roomContainer;

	/**
	 * Its text is both the value checked against digits:digits and the ArriveHotelTime sent to the
	 * server; the time picker result replaces it.
	 */
	@ViewInject(id = R.id.pick_time_button)
	private TextView arrivalTimeView;

	@ViewInject(id = R.id.contact_name)
	private EditText contactNameEdit;

	@ViewInject(id = R.id.contact_phone)
	private EditText phoneEdit;

	@ViewInject(id = R.id.contact_email)
	private EditText emailEdit;

	@ViewInject(id = R.id.input_invoice_name)
	private EditText invoiceTitleEdit;

	@ViewInject(id = R.id.input_bank_name)
	private EditText cardBankEdit;

	@ViewInject(id = R.id.input_card_numer)
	private EditText cardNumberEdit;

	@ViewInject(id = R.id.input_verify_code)
	private EditText cardVerifyCodeEdit;

	@ViewInject(id = R.id.input_expire_month)
	private EditText cardExpireMonthEdit;

	@ViewInject(id = R.id.input_expire_year)
	private EditText cardExpireYearEdit;

	@ViewInject(id = R.id.card_holder)
	private EditText cardHolderEdit;
	
	@ViewInject(id = R.id.finish_scroll_view)
	private ScrollView finishPageScroll;
	
	@ViewInject(id = R.id.start_scroll_view)
	private ScrollView startPageScroll;

	/**
	 * Created anew on each submit; onDestroy shuts down its connection manager only if a submit
	 * has happened.
	 */
	private FinalHttp http = null;
	
	/**
	 * These static getters hand private views to code that only holds an instance of this
	 * activity.
	 */
	public static ViewGroup getFormLayout(HotelInternalOrderComplete act){
		return act.formLayout;
	}
	
	public static ViewGroup getConfirmLayout(HotelInternalOrderComplete act){
		return act.confirmLayout;
	}
	
	public static EditText getContactNameEdit(HotelInternalOrderComplete act){
		return act.contactNameEdit;
	}
	
	public static EditText getPhoneEdit(HotelInternalOrderComplete act){
		return act.phoneEdit;
	}
	
	public static EditText getEmailEdit(HotelInternalOrderComplete act){
		return act.emailEdit;
	}
	
	/**
	 * setContentView must run before injection and injection before initViews, because initViews
	 * reads injected views and resource arrays.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_internal_order);
		ViewUtils.inject(this);
		initViews();
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with a toast. For example "09:30"
	 * passes the time check and "9.30" fails. Guest names are trimmed and then must be ASCII
	 * letters only, so "Mary Ann" with an inner space fails. The contact name has all spaces
	 * removed before it is validated.
	 */
	private boolean validateInputs(){
		// 验证到达时间格式
		String pattern = "^[0-9]+:[0-9]+$";
		String timeStr = arrivalTimeView.getText().toString();
		if(!timeStr.matches(pattern)){
			showToast("时间格式有误");
			return false;
		}
		
		// 验证入住人
		String namePattern = "^[a-zA-Z]+$";
		for(int i=0; i<roomContainer.getChildCount(); i++){
			View itemRoot = roomContainer.getChildAt(i);
			EditText lastNameEdit = (EditText) findViewCached(itemRoot, R.id.last_name);
			EditText firstNameEdit = (EditText) findViewCached(itemRoot, R.id.first_name);
			String firstName = firstNameEdit.getText().toString().trim();
			String lastName = lastNameEdit.getText().toString().trim();
			LogUtils.d(lastName + "--" + firstName);
			if(!StringUtil.isMatch(lastName, namePattern) || !StringUtil.isMatch(firstName, namePattern)){		// 姓名格式不正确
				showToast("入住人的姓氏，名字格式不正确");
				return false;
			}
		}
		
		// 验证联系人姓名
		String cName = contactNameEdit.getText().toString().trim().replaceAll(" ", "");
		boolean b = StringUtil.validName(cName);
		if(!b){
			showToast("联系人姓名格式不正确");
			return false;
		}
		
		// 验证电话
		if(!StringUtil.validMobileNumber(phoneEdit.getText().toString().trim())){
			showToast("电话号码格式不正确");
			return false;
		}
		
		// 验证邮件
		if(!StringUtil.validEmail(emailEdit.getText().toString().toString())){
			showToast("电子邮件格式不正确");
			return false;
		}
		
		return true;
	}

	/**
	 * Gathers values from both pages, AppData and the member state into form parameters, then
	 * posts them asynchronously. The response goes to ReserveResponseCallback together with an
	 * OrderSegement summary built from the same inputs.
	 */
	private void submitOrder(){
		http = new FinalHttp();
		http.configCharset("UTF-8");
		// The timeout is 120 * 1000 ms, that is two minutes.
		http.configTimeout(120*1000);
		http.addHeader("Connection", "Keep-Alive");
		AjaxParams params = new AjaxParams();
		// getLocalIpAddress returns null when no non-loopback address is found.
		params.put("CreatorIP", getLocalIpAddress());		// 下单的IP
		params.put("ContactPersonName",contactNameEdit.getText().toString().trim());
		params.put("Email", emailEdit.getText().toString().toString());
		params.put("MobileTelephone", phoneEdit.getText().toString().trim());
		params.put("ArriveHotelTime", arrivalTimeView.getText().toString().trim());
		params.put("CheckInDate", AppData.hotelFirstDay.getStr());
		params.put("CheckOutDate", AppData.hotelLastDay.getStr());
		params.put("CurrencyCode", selectedRoom.getCurrencyCode());
		params.put("cityId", AppData.hotelCityId);
		params.put("HotelID", segment.getId());
		params.put("HotelName", segment.getName());
		params.put("RoomNum", roomParams.size() + "");
		
		// An empty price becomes "0" so parseDouble does not throw; any other non-numeric text
		// still throws NumberFormatException.
		if(TextUtils.isEmpty(selectedRoom.getPrice())){
			selectedRoom.setPrice("0");
		}
		
		// 总金额
		double total = Double.parseDouble(selectedRoom.getPrice()) * roomParams.size();
		params.put("Total", "" + total);
		
		// 额外收费
		params.put("extraPersonFees", selectedRoom.getExtraPersonFees());
		
		
		// 信用卡信息
		params.put("CertificateNO", certNumberEdit.getText().toString().trim());		// 证件号
		
		String certTypeName = certTypeView.getText().toString().trim();
		// The code is found by hashing the displayed name the same way initViews keyed the map.
		params.put("CertificateType",certTypeCodeMap.get(Math.abs(certTypeName.hashCode())));		// 证件类型
			
		params.put("CreditCardNO", cardNumberEdit.getText().toString().trim());		// 卡号
		params.put("CreditVerifyCode", cardVerifyCodeEdit.getText().toString().trim());		// 验证码
		
		String expireMonth = cardExpireMonthEdit.getText().toString().trim();
		String expireYear = cardExpireYearEdit.getText().toString().trim();
		// Month and year are joined as typed, so "7" and "29" are sent as "7-29".
		String expireTime = expireMonth + "-" + expireYear;
		params.put("ExpiredTime", expireTime);		// 过期时间
		
		params.put("HolderName", cardHolderEdit.getText().toString().trim());		// 信用卡用户名
		
		// 信息
		MemberState state = MemberState.current(HotelInternalOrderComplete.this);
		params.put("auth.memberId", state.getLoginName()); 	// 会员ID
		// Build.DEVICE is trimmed and used unless it is empty, in which case "Android" is sent.
		params.put("auth.device", valueOrDefault(Build.DEVICE, "Android"));
		params.put("auth.appVersion", getAppVersionName());
		
		params.put("InvoiceTitle", invoiceTitleEdit.getText().toString().trim()); // 发票抬头
		
		List<String> hostNames = new ArrayList<String>();
		// 房间属性
		for(int i=0; i<roomParams.size(); i++){
			View itemRoot = roomContainer.getChildAt(i);
			EditText lastNameEdit = (EditText) findViewCached(itemRoot, R.id.last_name);
			EditText firstNameEdit = (EditText) findViewCached(itemRoot, R.id.first_name);
			
			params.put("ghRoomTypes[" + i + "].AdultNum", "" + roomParams.get(i).getAdultOrderNumber());
			params.put("ghRoomTypes[" + i + "].BedTypeID", selectedRoom.getBedTypes().get(0).getId()); 
			params.put("ghRoomTypes[" + i + "].BedTypeName", 
					selectedRoom.getBedTypes().get(0).getDescription());
			params.put("ghRoomTypes[" + i + "].ChildNum", "" + roomParams.get(i).getRoomNumber());
			params.put("ghRoomTypes[" + i + "].ChildAge", roomParams.get(i).getJoinChildAges());
			// 入住人
			String roomGuestName = new StringBuilder()
					.append(firstNameEdit.getText().toString().trim())
					.append("|")
					.append(lastNameEdit.getText().toString().trim()).toString();
			params.put("ghRoomTypes[" + i + "].GuestName", roomGuestName); // 入住人
			params.put("ghRoomTypes[" + i + "].RoomCode", selectedRoom.getId());
			params.put("ghRoomTypes[" + i + "].RoomTypeID", selectedRoom.getPolicyid());
			params.put("ghRoomTypes[" + i + "].RoomTypeName", selectedRoom.getBed());
			
			hostNames.add(firstNameEdit.getText().toString().trim() + " " + lastNameEdit.getText().toString().trim());
		}
		
		// The summary bean is handed to the response callback and carries the room, the total, the
		// guest names and the hotel name.
		OrderSegement bean = new OrderSegement();		// 订单信息
		bean.setHotelRoom(selectedRoom);		// 房间

		// Same arithmetic as Total above, with the price already defaulted to "0" when empty.
		double total2 = Double.parseDouble(selectedRoom.getPrice()) * roomParams.size();		// 房间金额 * 房间数
		bean.setSumCost(total2 + "");	// 总金额
		bean.setHostNames(hostNames);		// 入住人

		bean.setName(segment.getName());		// 订单名称 酒店
		
		http.post("https://reserve.example/rest/ghotel/reserve", params, new ReserveResponseCallback(HotelInternalOrderComplete.this, bean));
		
	}
	
	/**
	 * <p>获取App版本号
	 */
	private String getAppVersionName(){
		PackageManager manager = getPackageManager();
		String versionName = "1.0.0";
		try {
			PackageInfo pinfo = manager.getPackageInfo(getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionName;
	}
	
	/**
	 * 获取有效的值
	 * @param value1,如果value1可用，返回它，否则使用value2
	 * @param value2
	 */
	private String valueOrDefault(String value1, String value2){
		if(TextUtils.isEmpty(value1) && TextUtils.isEmpty(value2)){
			return "";
		}else if(!TextUtils.isEmpty(value1)){
			return value1.trim();
		}
		
		// 最后有一个非空
		return value2.trim();
	}
	
	/**
	 * Checks run in order and stop at the first failure. The verification code needs at least 3
	 * characters after trimming. Expiry month and year are only required to be non-empty, and
	 * their format is not checked.
	 */
	private boolean validateCardInfo(){
		String cardBank = cardBankEdit.getText().toString().trim();		// 信用卡发卡行名称
		if(TextUtils.isEmpty(cardBank)){
			showToast("信用卡发卡行名称不能为空");
			return false;
		}
		
		String cardNumber = cardNumberEdit.getText().toString().trim();		// 信用卡卡号
		if(TextUtils.isEmpty(cardNumber)){
			showToast("信用卡卡号不能为空");
			return false;
		}
		
		String cardVerifyCode = cardVerifyCodeEdit.getText().toString().trim();		// 验证码
		if(TextUtils.isEmpty(cardVerifyCode) || cardVerifyCode.length() <3 ){
			showToast("信用卡验证码格式不正确");
			return false;
		}
		
		String cardHolderName =cardHolderEdit.getText().toString().trim();		// 持卡人姓名
		if(TextUtils.isEmpty(cardHolderName)){
			showToast("持卡人姓名不能为空");
			return false;
		}
		
		String model = cardExpireMonthEdit.getText().toString().trim();		// 月
		String year = cardExpireYearEdit.getText().toString().trim();		// 年
		if(TextUtils.isEmpty(model) || TextUtils.isEmpty(year)){
			showToast("信用卡有效期格式有误");
			return false;
		}
		
		String certNumber = certNumberEdit.getText().toString().trim();
		if(TextUtils.isEmpty(certNumber)){
			showToast("证件号码不能为空");
			return false;
		}
		
		return true;
	}
	
	/**
	 * 使用缓存查找需要的View，懒加载
	 */
	@SuppressWarnings("unchecked")
	private <T extends View> T findViewCached(View contentView, int resourceId){
		SparseArray<View> cachedViews = null;
		if(!(contentView.getTag() instanceof SparseArray)){
			cachedViews = new SparseArray<View>();
			contentView.setTag(cachedViews);
		}else{
			cachedViews = (SparseArray<View>)contentView.getTag();
		}
		
		View view = cachedViews.get(resourceId);
		if(view == null){
			view = contentView.findViewById(resourceId);
			if(null != view){
				cachedViews.put(resourceId, view);
			}
		}
		
		return (T) view;
	}
	
	/**
	 * Reads the three Intent extras, fills the header texts, sets the default arrival time, builds
	 * one guest row per room, shows the totals, and starts the background handler. substring(5)
	 * drops the first five characters of each date string before display.
	 */
	private void initViews(){
		// 获取选中的房间
		segment = (HotelSegments) getIntent().getSerializableExtra(HOTEL_SEGEMENT_KEY);
		selectedRoom = (InternalHotelRoom) getIntent().getSerializableExtra(HOTEL_ROOM_KEY);
		ArrayList<InternalRoomParam> copyList = getIntent().getParcelableArrayListExtra(HOTEL_ROOM_PARAMS_LIST_KEY);
		roomParams.addAll(copyList);
		
		hotelNameView.setText(segment.getName());
		stayDatesView.setText("入住:" + AppData.hotelFirstDay.getStr().substring(5) +"(星期" + AppData.hotelFirstDay.getWeekStr() 
				+ ");离开:" + AppData.hotelLastDay.getStr().substring(5) + "(星期"
				+ AppData.hotelLastDay.getWeekStr() + ");"
				+ AppData.hotel_stay_days + "晚");
		roomNameView.setText(selectedRoom.getName());		// 房型
		titleView.setText("住宿预订");
		titleView.setVisibility(View.VISIBLE);
		
		// 动态添加入住人
		layoutInflater = LayoutInflater.from(HotelInternalOrderComplete.this);
		finishButton.setVisibility(View.GONE);		// 此按钮保持隐藏状态
		
		// 设置当前页面为表单填写:默认选中表单填写容器
		formLayout.setVisibility(View.VISIBLE);
		confirmLayout.setVisibility(View.GONE);
		
		// 设置初始到达时间
		timeFormat = (SimpleDateFormat) DateFormat.getTimeInstance();
		timeFormat.applyPattern("HH:mm");
		arrivalTimeView.setText(timeFormat.format(new Date(System.currentTimeMillis())));
		
		// 添加入住人 -- 人数
		for(int i=0; i<roomParams.size(); i++){
			addRoomRow(i);
		}
		
		// 设置价格
		if(TextUtils.isEmpty(selectedRoom.getPrice())){
			selectedRoom.setPrice("0");
		}
		// The display text is the label, then the currency code, then price times room count,
		// which matches the Total later sent.
		totalPriceView.setText("总价:" + selectedRoom.getCurrencyCode());
		totalPriceView.append("" + (Double.parseDouble(selectedRoom.getPrice()) * roomParams.size()));
		
		totalPriceBottomView.setText("总价:" + selectedRoom.getCurrencyCode());
		totalPriceBottomView.append("" + (Double.parseDouble(selectedRoom.getPrice()) * roomParams.size()));
		
		certTypeView.setText(certTypeNames[0]);		// 默认第一个证件类型
		
		// 初始化handler
		handlerThread = new HandlerThread(HotelInternalOrderComplete.class.getSimpleName());
		handlerThread.start();
		handler = new MessageHandler(this, handlerThread.getLooper());

		// 证件类型名称与编码对应
		for(int i=0; i<certTypeCodes.length; i++){
			certTypeCodeMap.put(Math.abs(certTypeNames[i].hashCode()), certTypeCodes[i]);
		}
	}
	
	/**
	 * Makes the whole text one clickable span tied to the given room index.
	 */
	private Spannable createLinkSpan(String name, int roomIndex){
		Spannable s = new SpannableString(name);
		s.setSpan(new LinkClickSpan(this, roomIndex), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return s;
	}
	
	/**
	 * <p>动态添加一个房间的入住人姓名输入行
	 * @param roomIndex
	 */
	private void addRoomRow(final int roomIndex){
		View itemRoot = layoutInflater.inflate(R.layout.room_guest_item, null);
		roomContainer.addView(itemRoot);
		
		// 房间数标签
		TextView lastNameLabelView = (TextView) itemRoot.findViewById(R.id.last_name_label);
		TextView firstNameLabelView = (TextView) itemRoot.findViewById(R.id.first_name_label);
		final String format = "房间%s入住人%s";
		lastNameLabelView.setText(String.format(format, roomIndex+1, "姓氏"));
		firstNameLabelView.setText(String.format(format, roomIndex+1,"名字"));
	}
	
	/**
	 * <p>切换页面
	 * <br/>注意：只有表单填写合法时才能进入确认页面<br/>
	 * @param pageType
	 */
	private void switchPage(PageType pageType){
		// The current-view checks stop a second flip in the same direction. Going back uses
		// left-in and right-out animations and slides the card page; going forward mirrors this
		// and slides the form page. The listeners receive the end of the slide.
		View currentView = pageFlipper.getCurrentView();
		if(pageType == currentPage){
			return ;
		}
		
		if(pageType == PageType.START_PAGE && startPageScroll != currentView){
			pageFlipper.clearAnimation();		// 移除当前动画
			pageFlipper.setInAnimation(this, R.anim.filp_in_left);
			pageFlipper.setOutAnimation(this, R.anim.filp_out_right);
			pageFlipper.showPrevious();
			
			confirmLayout.clearAnimation();		// 清除确认页面动画
			Animation slideAnim = createSlideAnimation(0F, 1F, 300, new DecelerateInterpolator());
			slideAnim.setAnimationListener(new StartPageAnimationListener(this));
			confirmLayout.startAnimation(slideAnim);
			
			currentPage = PageType.START_PAGE;
		}else if(pageType == PageType.FINISH_PAGE && finishPageScroll != currentView){
			pageFlipper.clearAnimation();
			pageFlipper.setInAnimation(this, R.anim.filp_in_right);
			pageFlipper.setOutAnimation(this, R.anim.filp_out_left);
			pageFlipper.showNext();
			
			formLayout.clearAnimation();
			Animation slideAnim = createSlideAnimation(0F, 1F, 300, new DecelerateInterpolator());
			slideAnim.setAnimationListener(new FinishPageAnimationListener(this));
			formLayout.startAnimation(slideAnim);
			
			currentPage = PageType.FINISH_PAGE;
		}
	}
	
	/**
	 * <p>创建简单的滑动动画
	 * @param fromY
	 * @param toY
	 * @param duration
	 * @return
	 */
	private Animation createSlideAnimation(float fromY, float toY, long duration, Interpolator interp){
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, 
				Animation.RELATIVE_TO_PARENT, 0, 
				Animation.RELATIVE_TO_PARENT, fromY, 
				Animation.RELATIVE_TO_PARENT, toY);
		slide.setDuration(duration);
		if(null != interp){
			slide.setInterpolator(interp);
		}
		return slide;
	}
	
	/**
	 * The annotation binds the contact and time buttons; certType, next, submit and back reach
	 * this method through the click attribute of their ViewInject fields, and all are dispatched
	 * by view id.
	 */
	@OnClick({R.id.contact_add_button, R.id.pick_time_button})
	public void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			if(currentPage == PageType.FINISH_PAGE){
				switchPage(PageType.START_PAGE);
			}else{
				finish();
			}
			break;
			
		case R.id.next_button:
			// 验证表单，进入下一页
			if(validateInputs()){
				switchPage(PageType.FINISH_PAGE);
			}
			break;
			
		case R.id.submit_button:
			// 验证填写数据
			if(validateCardInfo()){
				LogUtils.i("<=开始提交数据=>");
				// 提交表单到服务端
				submitOrder();
			}
			break;
		case R.id.pick_time_button:
			// 显示时间选择器
			Intent introduceIntent = new Intent(HotelInternalOrderComplete.this, TimerPickerAcivity.class);
			// The current arrival text is passed as the picker's starting value, and the picker
			// returns its choice under TIMER_VALUE_TAG.
			introduceIntent.putExtra("TIMER_ARGUMENT_TAG", arrivalTimeView.getText().toString().trim());
			startActivityForResult(introduceIntent, TIMER_REQUEST_CODE);
			break;
			
		case R.id.certType:
			// 证件类型
			String certType = certTypeView.getText().toString().trim();
			// Preselects the current certificate type; indexOf gives -1 when the shown text is not
			// in the list.
			showBottomPicker(Arrays.asList(certTypeNames), bottomAnchorView, bottomPicker, Arrays.asList(certTypeNames).indexOf(certType));
			break;
			
		case R.id.contact_add_button:
			// 从联系人列表选取联系人
			Intent pickIntent = new Intent(Intent.ACTION_PICK);
			// Picks from the phone-number directory; the chosen row's Uri comes back through
			// onActivityResult.
			pickIntent.setType("vnd.android.cursor.dir/phone");
			startActivityForResult(pickIntent, CONTACT_REQUEST_CODE);
			break;
		}
	}
	
	/**
	 * <p>获取设备的IP（第一个非回环地址）
	 */
	public String getLocalIpAddress(){
		try{
			for(Enumeration<NetworkInterface> enNetI=NetworkInterface.getNetworkInterfaces();enNetI.hasMoreElements();){
				NetworkInterface netI=enNetI.nextElement();
				for(Enumeration<InetAddress> enumIpAddr=netI.getInetAddresses();enumIpAddr.hasMoreElements();){
					InetAddress inetAddress=enumIpAddr.nextElement();
					String address = inetAddress.getHostAddress().toString();
					if(!inetAddress.isLoopbackAddress()){
						LogUtils.i("IPAddress="+address);
						return address;
					}
				}
			}
		} catch (SocketException ex){
			Log.e("IPAddress", ex.toString());
		}
		
		return null;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case TIMER_REQUEST_CODE:
				// 设置显示时间
				String value = data.getStringExtra("TIMER_VALUE_TAG");
				arrivalTimeView.setText(value);
				break;

			case CONTACT_REQUEST_CODE:
				
				Uri queryUri = data.getData();
				if(queryUri != null && null != handler){
					Message msg = handler.obtainMessage();
					msg.what = 100;
					msg.obj = queryUri;
					msg.sendToTarget();
				}
				break;
			}
		}
	}
	
	/**
	 * Reads only the first contact id, then logs that contact's name, email and phone data rows,
	 * chosen by mimetype.
	 */
	private void logContactDetails(){
		Uri contractUri = Uri.parse("content://com.android.contacts/contacts");
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(contractUri, new String[]{"_id"}, null, null, null);
		if(cursor.moveToNext()){
			int cId = cursor.getInt(0);
			StringBuilder sb = new StringBuilder();
			sb.append("contractID=").append(cId);
			String uriString = "content://com.android.contacts/contacts/" + cId + "/data";
			Uri dataUri = Uri.parse(uriString);
			Cursor dataCursor = resolver.query(dataUri, new String[]{"mimetype", "data1", "data2"}, null, null, null);
			while(dataCursor.moveToNext()){
				String data = dataCursor.getString(dataCursor.getColumnIndex("data1"));
				String mimetype = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
				if("vnd.android.cursor.item/name".equals(mimetype)){
					sb.append(",name=" + data);
				} else if ("vnd.android.cursor.item/email_v2".equals(mimetype)){
					sb.append(",email=" + data);
				}else if("vnd.android.cursor.item/phone_v2".equals(mimetype)){
					sb.append(",phone=" + data);
				}
			}
			
			dataCursor.close();
			
			Log.i(TAG, sb.toString());
		}
		
		cursor.close();
	}

	/**
	 * 获取联系人信息
	 */
	public static ContactProfile queryContactProfile(HotelInternalOrderComplete host, Uri selectedContactUri){
		return host.readContactProfile(selectedContactUri);
	}
	
	/**
	 * A new profile is built for every row of the selected Uri, so the last row wins. For each
	 * row, all phone rows of the same contact are scanned and the first number that isValidMobile
	 * accepts is kept. It returns null when the cursor is null or empty.
	 */
	private ContactProfile readContactProfile(Uri selectedContactUri){
		LogUtils.e("Query Uri=" + selectedContactUri);
		
		ContentResolver resolver = getContentResolver();
		Cursor cursor = resolver.query(selectedContactUri, null, null, null, null);
		ContactProfile profile = null;
		if(null != cursor){
			while(cursor.moveToNext()){
				profile = new ContactProfile();
				
				int id = cursor.getInt(cursor.getColumnIndexOrThrow(Phone._ID));
				long contactId = cursor.getLong(cursor.getColumnIndexOrThrow(Phone.CONTACT_ID));
				String number = cursor.getString(cursor.getColumnIndexOrThrow(Phone.NUMBER));
				String displayName = cursor.getString(cursor.getColumnIndexOrThrow(Phone.DISPLAY_NAME));
						
				profile.setDisplayName(displayName);
				profile.setId(String.valueOf(id));
				profile.setNumber(number);
				
				Cursor mobileCursor = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=" + contactId, null, null);
				while(mobileCursor.moveToNext()){
					String mobilePhone = mobileCursor.getString(mobileCursor.getColumnIndex(Phone.NUMBER));
					if(CommonUtil.isValidMobile(mobilePhone)){
						profile.setPhone(mobilePhone);
						break;
					}
				}
				mobileCursor.close();
			}
			
			cursor.close();
		}
		
		return profile;
	}
	
	/**
	 * When given null, a new picker is built and configured; its width is set twice, and the later
	 * MATCH_PARENT value is the one that holds. The picker is shown at the bottom only when it is
	 * not already showing.
	 */
	private void showBottomPicker(List<String> items, View anchorView, BombBox bottomPicker, int selectedItem){
		
		// 初始化
		if(null == bottomPicker){
			bottomPicker = new BombBox(HotelInternalOrderComplete.this, anchorView, items, 3, 0);
			bottomPicker.setTouchable(true);
			bottomPicker.setOutsideTouchable(true);
			bottomPicker.setFocusable(true);
			bottomPicker.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			bottomPicker.setWidth(getResources().getDimensionPixelSize(R.dimen.popup_dialog_width));
			bottomPicker.setOnBottomItemClickListener(HotelInternalOrderComplete.this);
			
			// 顯示全部
			bottomPicker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		}
		
		if(bottomPicker != null && !bottomPicker.isShowing()){
			bottomPicker.setSelected(selectedItem);
			bottomPicker.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, anchorView.getHeight());
		}
		
	}
	
	@Override
	protected void onDestroy() {
		if(http != null){
			ClientConnectionManager clientConManager = http.getHttpClient().getConnectionManager();
			clientConManager.shutdown();
		}
		if(handlerThread != null){
			handlerThread.quit();
		}
		super.onDestroy();
	}

	@Override
	public void onBottomClick(int itemIndex, int itemId) {
		
		// 根据选中项来切换元素
		String selectedText = Arrays.asList(certTypeNames).get(itemIndex);
		String code = certTypeCodeMap.get(Math.abs(selectedText.hashCode()));
		
		certTypeView.setText(selectedText);
		// 編碼轉換
		LogUtils.i(selectedText+"="+code);
	}
	
	/**
	 * <p>显示加载数据中视图
	 */
	public void showLoadingLayout(){
		// The loading view is looked up on first use and then kept.
		if(null == loadingLayout){
			loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout); 
		}
		loadingLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * <p>关闭加载数据中视图
	 */
	public void dismissLoadingLayout(){
		if(null == loadingLayout){
			loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout); 
		}
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * <p>显示没有数据提醒视图
	 */
	public void showNoDataTipLayout(){
		if(noDataLayout == null){
			noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
		}
		noDataLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * <p>关闭没有数据的提示视图
	 */
	public void dismissNoDataLayout(){
		if(noDataLayout == null){
			noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
		}
		noDataLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Static wrapper so code outside the class can show a short toast on this activity.
	 */
	public static void showMessage(HotelInternalOrderComplete host, String msg){
		host.showToast(msg);
	}
	
	/**
	 * Looks up the string resource and shows it as a short toast.
	 */
	private void showToastById(int id){
		showToast(getString(id));
	}
	
	private void showToast(String text){
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
