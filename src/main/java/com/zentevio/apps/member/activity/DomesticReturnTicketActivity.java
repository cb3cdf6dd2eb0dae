/*
 * Shows the tickets passed in through the intent as rows grouped by passenger, lets the user pick
 * tickets and a refund type, and posts the picked tickets as one refund request. onCreate injects
 * the views, reads the tickets and the city map, and then builds the rows. Each row's checkbox
 * carries its TicketBean, and its listener is given this activity. Before submitting, the apply
 * button checks that every route left unrefunded still holds a ticket with passagerType "0", and
 * it shows a prompt overlay when one does not. Overlays are full-screen views added over the
 * content, with the latest kept in popupView, and public static methods give outside code access
 * to private fields and methods.
 */
package com.zentevio.apps.member.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.bean.HQTRequestParams;
import com.zentevio.apps.checkin.utils.GlobalCache;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.TicketBean;
import com.zentevio.apps.widget.ProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.TicketCheckedListener;
import unnamed.ApplyRefundCallBack;
import unnamed.CloseDialogClickListener;
import unnamed.CancelDialogClickListener;
import unnamed.HideAndRefreshClickListener;
import unnamed.HideAndReloadClickListener;
import unnamed.DismissPanelClickListener;
import unnamed.HideAndSubmitClickListener;
import unnamed.HidePanelClickListener;
import unnamed.HideOverlayClickListener;

/**
 * 国内机票退票界面
 */
public class DomesticReturnTicketActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Holds the tickets received through the intent extra "ticketBeans". It is null until
	 * initTvRightWord runs, and refreshTickets, initShareButton and the apply check all read it.
	 */
	private ArrayList<TicketBean> ticketBeans;
	@ViewInject(R.id.domesticreturnticket_linearlayout_ticketdetail)
	private LinearLayout ticketContainer;
	@ViewInject(R.id.domesticreturnticket_checkbox_voluntary)
	private CheckBox voluntaryCheckBox;
	@ViewInject(R.id.domesticreturnticket_checkbox_involuntary)
	private CheckBox involuntaryCheckBox;
	@ViewInject(R.id.domesticreturnticket_checkbox_agree)
	private CheckBox agreeCheckBox;
	@ViewInject(R.id.domesticreturnticket_textview_detail)
	private TextView detailTextView;
	@ViewInject(R.id.domesticreturnticket_textview_voluntary)
	private TextView firstTipTextView;
	@ViewInject(R.id.domesticreturnticket_textview_involuntary)
	private TextView secondTipTextView;
	@ViewInject(R.id.domesticreturnticket_button_apply)
	private Button refundButton;
	@ViewInject(R.id.main_textview_empty_hint)
	private TextView emptyHintTextView;
	@ViewInject(R.id.main_relativelayout_bottom_hint)
	private TextView bottomTextView;

	@ViewInject(R.id.domesticreturnticket_relativelayout_two)
	private RelativeLayout contentLayout;
	@ViewInject(R.id.domesticreturnticket_relativelayout_one)
	private RelativeLayout bottomLayout;

	/**
	 * submitRefund sends exactly these tickets, in list order. The apply button stops with a toast
	 * while this list is empty.
	 */
	private ArrayList<TicketBean> selectedTickets = new ArrayList<TicketBean>(); // 存放当前被选中的票
	/**
	 * passengerTickets, passengerGroups, passengerNames and passengerGroupFound are working state
	 * for isSdCardMounted. passengerNames.get(j) is the name shared by every ticket in
	 * passengerGroups.get(j), so the two lists stay the same length and index-aligned.
	 */
	private ArrayList<TicketBean> passengerTickets;
	private ArrayList<ArrayList<TicketBean>> passengerGroups = new ArrayList<ArrayList<TicketBean>>();
	private ArrayList<String> passengerNames = new ArrayList<String>();
	private boolean passengerGroupFound = false;
	/**
	 * Uses the same index-aligned pairing for routes: routeKeys.get(j) holds {disparture, arrival}
	 * for every ticket in routeGroups.get(j). groupByRoute rebuilds both from ticketBeansAnother
	 * on each apply.
	 */
	private ArrayList<ArrayList<TicketBean>> routeGroups = new ArrayList<ArrayList<TicketBean>>();
	private ArrayList<String[]> routeKeys = new ArrayList<String[]>();
	private ArrayList<TicketBean> routeTickets;
	private boolean routeGroupFound = false;
	private ArrayList<TicketBean> ticketBeansAnother = new ArrayList<TicketBean>(); // 剩余的票
	private int unusedIndex;
	private int unusedCounter;
	/**
	 * Holds the latest overlay added by any of the four overlay methods. Each call overwrites it,
	 * so getPopupView returns only the most recent one.
	 */
	private ProgressView popupView;
	private boolean unusedFlag = false;
	private boolean hasAdult = false;
	/**
	 * Maps city codes to display names. It is set from GlobalCache in initTvRightWord and read
	 * whenever a row or the explanation overlay shows a city.
	 */
	private HashMap<String, String> cityNameMap = null;

	/**
	 * This and the other static accessors let code outside the class reach private fields. Each
	 * returns the field's object reference itself.
	 */
	public static LinearLayout getTicketContainer(
			DomesticReturnTicketActivity activity) {
		return activity.ticketContainer;
	}

	public static RelativeLayout getContentLayout(
			DomesticReturnTicketActivity activity) {
		return activity.contentLayout;
	}

	public static RelativeLayout getBottomLayout(
			DomesticReturnTicketActivity activity) {
		return activity.bottomLayout;
	}

	public static ProgressView getPopupView(
			DomesticReturnTicketActivity activity) {
		return activity.popupView;
	}

	public static ArrayList getTickets(DomesticReturnTicketActivity activity) {
		return activity.ticketBeans;
	}

	public static ArrayList getSelectedTickets(
			DomesticReturnTicketActivity activity) {
		return activity.selectedTickets;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.domesticreturnticket_ordercontent);
		// Must run after setContentView so the annotated view ids exist in the inflated layout. It
		// must also run before initTvRightWord, which attaches listeners to those fields.
		ViewUtils.inject(this);
		this.setTitle(getResources().getString(R.string.int_return_ticket));
		this.initTitleBackView();
		this.initTvRightWord();
		// Runs last because it needs ticketBeans and cityNameMap, both of which are set in
		// initTvRightWord.
		this.refreshTickets();
	}

	private void initTvRightWord() {
		cityNameMap = GlobalCache.getInstance(this).getInlandCityMap();
		ticketBeans = (ArrayList<TicketBean>) getIntent()
				.getSerializableExtra("ticketBeans");
		LogUtils.d("接收大小" + ticketBeans.size());
		// onClick and onCheckedChanged below dispatch on the view id, so this activity serves as
		// the one handler for all of these controls.
		detailTextView.setOnClickListener(this);
		firstTipTextView.setOnClickListener(this);
		secondTipTextView.setOnClickListener(this);
		voluntaryCheckBox.setOnCheckedChangeListener(this);
		involuntaryCheckBox.setOnCheckedChangeListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);
		refundButton.setOnClickListener(this);
	}

	/**
	 * 使用代码添加一个机票详情到机票列表
	 * 
	 * @param ticketBean
	 * @param visible
	 *            是否显示乘机人信息，同一乘机人的第二张票传入false来隐藏布局中对应部分
	 */
	private void addTicketRow(TicketBean ticketBean, boolean visible) {
		// Inflates with a null parent, so the row's root layout_ attributes are not applied.
		// addView at the end gives the row the container's default layout params.
		View ticketRowView = mInflater.inflate(
				R.layout.domesticreturnticket_row_flightinfo, null);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_name)))
				.setText(ticketBean.passengerName);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_date)))
				.setText(ticketBean.departureDate);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_time)))
				.setText(ticketBean.departureTime);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_from)))
				.setText(cityNameMap.get(ticketBean.disparture));
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_to)))
				.setText(cityNameMap.get(ticketBean.arrival));
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_flight)))
				.setText(ticketBean.flightNo);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_cabinName)))
				.setText(ticketBean.cabinText);
		((TextView) (ticketRowView.findViewById(R.id.main_fid_textview_cabinCode)))
				.setText(ticketBean.classCode);

		RelativeLayout passengerRelativeLayout = ((RelativeLayout) (ticketRowView
				.findViewById(R.id.domesticreturnticket_relativelayout_passenger_name)));
		ImageView passengerImageView = ((ImageView) (ticketRowView
				.findViewById(R.id.domesticreturnticket_imageview_passenger)));
		// Continuation rows hide both the passenger name block and its icon with GONE, so they
		// take no space and read as further segments of the row above.
		if (visible) {
			passengerRelativeLayout.setVisibility(View.VISIBLE);
			passengerImageView.setVisibility(View.VISIBLE);
		} else {
			passengerRelativeLayout.setVisibility(View.GONE);
			passengerImageView.setVisibility(View.GONE);
		}

		CheckBox checkbox = (CheckBox) (ticketRowView
				.findViewById(R.id.main_fid_chkbox_assist_panel));
		// The tag carries the bean so the listener can tell which ticket a toggled box belongs to.
		checkbox.setTag(ticketBean);
		checkbox.setOnCheckedChangeListener(new TicketCheckedListener(this));
		// Rows are only appended here, so the order in ticketContainer matches the order of the
		// calls.
		ticketContainer.addView(ticketRowView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.domesticreturnticket_textview_detail:
			// 显示说明弹层
			this.initShareButton();
			break;
		case R.id.domesticreturnticket_button_apply:
			// An empty selection stops here with a toast, before any grouping or request takes
			// place.
			if (selectedTickets.isEmpty()) {
				this.toastLong("请选择需要退的票");
				return;
			}
			// Copies ticketBeans item by item into the reused list, then removes the selected
			// tickets, leaving those that would stay unrefunded.
			ticketBeansAnother.clear();
			for (TicketBean ticketBean : ticketBeans) {
				ticketBeansAnother.add(ticketBean);
			}
			// removeAll matches with equals, so every remaining ticket equal to a selected one is
			// dropped.
			ticketBeansAnother.removeAll(selectedTickets);
			LogUtils.d("ticketBeansAnother" + ticketBeansAnother.size());
			this.groupByRoute();
			// 剩余的每个航段都须有成人乘客，否则弹出提示
			for (int i = 0; i < routeGroups.size(); i++) {
				// Resets the flag for each route group, so the shared field keeps only the last
				// checked group's result.
				hasAdult = false;
				for (TicketBean ticketBean : routeGroups.get(i)) {
					LogUtils.d("成人儿童" + ticketBean.passagerType);
					if (ticketBean.passagerType.equals("0")) {
						hasAdult = true;
					}
				}
				if (!hasAdult) {
					// Stops at the first failing route and does not submit from here.
					this.initImageRightSecond();
					return;
				}
			}
			this.submitRefund();
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.domesticreturnticket_checkbox_voluntary:// "自愿退票"
			// Picking a type stamps that value on every received ticket, selected or not, so
			// submitRefund sends the chosen value for each selected ticket.
			if (isChecked) {
				this.initBtnRightWord();
				for (TicketBean ticketBean : ticketBeans) {
					ticketBean.voluntary = "1";
				}
				// Unchecking the other box fires this method again for that box with isChecked
				// false. Because this box is already checked, that call leaves the button alone,
				// and the agree check below settles its state. If the other box was already
				// unchecked, Android fires no callback.
				involuntaryCheckBox.setChecked(false);
				// The button is enabled only when a type box and the agree box are both checked.
				if (agreeCheckBox.isChecked()) {
					refundButton.setEnabled(true);
					refundButton.setBackgroundResource(R.drawable.login);
				} else {
					refundButton.setEnabled(false);
					refundButton.setBackgroundResource(R.color.low_gray);
				}
			} else {
				// Unchecking this box disables the button only when the other type box is also
				// unchecked.
				if (!involuntaryCheckBox.isChecked()) {
					refundButton.setEnabled(false);
					refundButton.setBackgroundResource(R.color.low_gray);
				}
			}
			break;
		case R.id.domesticreturnticket_checkbox_involuntary:// "非自愿退票"
			if (isChecked) {
				this.initBtnRightWord();
				for (TicketBean ticketBean : ticketBeans) {
					ticketBean.voluntary = "0";
				}
				voluntaryCheckBox.setChecked(false);
				if (agreeCheckBox.isChecked()) {
					refundButton.setEnabled(true);
					refundButton.setBackgroundResource(R.drawable.login);
				} else {
					refundButton.setEnabled(false);
					refundButton.setBackgroundResource(R.color.low_gray);
				}
			} else {
				if (!voluntaryCheckBox.isChecked()) {
					refundButton.setEnabled(false);
					refundButton.setBackgroundResource(R.color.low_gray);
				}
			}
			break;
		case R.id.domesticreturnticket_checkbox_agree:
			if (isChecked) {
				if (voluntaryCheckBox.isChecked()
						|| involuntaryCheckBox.isChecked()) {
					refundButton.setEnabled(true);
					refundButton.setBackgroundResource(R.drawable.login);
				} else {
					refundButton.setEnabled(false);
					refundButton.setBackgroundResource(R.color.low_gray);
				}
			} else {
				refundButton.setEnabled(false);
				refundButton.setBackgroundResource(R.color.low_gray);
			}
			break;
		}
	}

	/**
	 * 选择退票类型后显示的提示弹层
	 */
	private void initBtnRightWord() {
		// 创建弹窗布局视图
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Runs each time a type box is checked. Each call inflates and adds a new full-screen
		// overlay and points popupView at it.
		popupView = (ProgressView) inflater.inflate(
				R.layout.domesticreturnticket_dialog_both_change, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		// Being clickable and focusable lets the overlay take touches and key focus instead of
		// passing them to the rows beneath.
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);

		// 获取控件
		ImageButton cancelImageButton = (ImageButton) popupView
				.findViewById(R.id.common_chooose_imagebutton_close);
		Button submitButton = (Button) popupView
				.findViewById(R.id.domesticreturnticket_button_submit);
		// 处理控件事件
		cancelImageButton.setOnClickListener(new CloseDialogClickListener(this));
		submitButton
				.setOnClickListener(new CancelDialogClickListener(this));

		// addContentView stacks the overlay above the existing content rather than replacing it.
		this.addContentView(popupView, params);
	}

	/**
	 * Lets outside code show the overlay built by initImageRight.
	 */
	public static void invokeShowInvoluntaryPopup(
			DomesticReturnTicketActivity activity) {
		activity.initImageRight();
	}

	/**
	 * Follows the same overlay pattern as initBtnRightWord, with another layout and two listener
	 * classes that are each given this activity.
	 */
	private void initImageRight() {
		// 创建弹窗布局视图
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = (ProgressView) inflater.inflate(
				R.layout.domesticreturnticket_dialog_involuntaryadd_change_two,
				null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);

		// 获取控件
		ImageButton cancelImageButton = (ImageButton) popupView
				.findViewById(R.id.common_chooose_imagebutton_close);
		Button submitButton = (Button) popupView
				.findViewById(R.id.domesticreturnticket_button_submit);
		// 处理控件事件
		cancelImageButton
				.setOnClickListener(new HideAndRefreshClickListener(this));
		submitButton.setOnClickListener(new HideAndReloadClickListener(this));

		this.addContentView(popupView, params);
	}

	/**
	 * Builds the overlay that the apply check shows when a remaining route has no passagerType "0"
	 * ticket.
	 */
	private void initImageRightSecond() {
		// 创建弹窗布局视图
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = (ProgressView) inflater.inflate(
				R.layout.domesticreturnticket_dialog_involuntaryadd_change,
				null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);

		// 获取控件
		ImageButton cancelImageButton = (ImageButton) popupView
				.findViewById(R.id.common_chooose_imagebutton_close);
		Button submitButton = (Button) popupView
				.findViewById(R.id.domesticreturnticket_button_submit);
		// 处理控件事件
		cancelImageButton
				.setOnClickListener(new DismissPanelClickListener(this));
		submitButton
				.setOnClickListener(new HideAndSubmitClickListener(this));

		this.addContentView(popupView, params);
	}

	/**
	 * Builds the explanation overlay for the detail text. It shows only the first received
	 * ticket's route, flight number and remark, so ticketBeans must hold at least one ticket.
	 */
	private void initShareButton() {
		// 创建弹窗布局视图
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = (ProgressView) inflater.inflate(
				R.layout.domesticreturnticket_dialog_ticketturnexplain, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupView.setClickable(true);

		// 获取控件
		ImageButton cancelImageButton = (ImageButton) popupView
				.findViewById(R.id.common_chooose_imagebutton_close); // 大图层取消
		Button submitButton = (Button) popupView
				.findViewById(R.id.domesticreturnticket_button_submit); // 大图层提交

		TextView from = (TextView) popupView
				.findViewById(R.id.main_share_textview_from);
		TextView to = (TextView) popupView
				.findViewById(R.id.main_share_textview_to);
		TextView flightno = (TextView) popupView
				.findViewById(R.id.main_share_textview_flightno);
		TextView reason = (TextView) popupView
				.findViewById(R.id.main_share_textview_reason);
		from.setText(cityNameMap.get(ticketBeans.get(0).disparture));
		to.setText(cityNameMap.get(ticketBeans.get(0).arrival));
		flightno.setText(ticketBeans.get(0).flightNo);
		// A null remark leaves the reason text as the layout sets it. Otherwise each "@r@n" marker
		// becomes a real line break.
		if (ticketBeans.get(0).remark != null)
			reason.setText(ticketBeans.get(0).remark.replaceAll("@r@n", "\n"));

		// 处理控件事件
		cancelImageButton.setOnClickListener(new HidePanelClickListener(this));
		submitButton.setOnClickListener(new HideOverlayClickListener(this));

		this.addContentView(popupView, params);
	}

	/**
	 * Groups ticketBeans by passengerName into passengerGroups, keeping names in first-seen order
	 * and each group in ticketBeans order. Example: tickets A (name X), B (Y) and C (X) give
	 * passengerNames [X, Y] and passengerGroups [[A, C], [B]]. Because it appends to both lists
	 * without clearing them, refreshTickets clears them first.
	 */
	private void isSdCardMounted() {
		// 将相同passengerName的票放到passengerGroups的同一个ArrayList中
		for (TicketBean ticketBean : ticketBeans) {
			for (int j = 0; j < passengerNames.size(); j++) {
				if (ticketBean.passengerName.equals(passengerNames.get(j))) {
					passengerGroups.get(j).add(ticketBean);
					passengerGroupFound = true;
				}
			}
			if (!passengerGroupFound) {
				passengerNames.add(ticketBean.passengerName);
				passengerTickets = new ArrayList<TicketBean>();
				passengerTickets.add(ticketBean);
				passengerGroups.add(passengerTickets);
			}
			// Resets the flag for the next ticket; without this reset, every later ticket would be
			// treated as already matched.
			passengerGroupFound = false;
		}
	}

	/**
	 * Groups ticketBeansAnother by the exact pair (disparture, arrival). A return leg forms its
	 * own group, since swapped codes do not match. Each call clears the previous result first.
	 */
	private void groupByRoute() {
		routeGroups.clear();
		routeKeys.clear();
		// 将相同的出发地和目的地放到同一个ArrayList里面
		for (TicketBean ticketBean : ticketBeansAnother) {
			for (int j = 0; j < routeKeys.size(); j++) {
				if (ticketBean.disparture.equals(routeKeys.get(j)[0])
						&& ticketBean.arrival.equals(routeKeys.get(j)[1])) {
					routeGroups.get(j).add(ticketBean);
					routeGroupFound = true;
				}
			}

			if (!routeGroupFound) {
				String[] tempKey = { ticketBean.disparture, ticketBean.arrival };
				routeKeys.add(tempKey);
				routeTickets = new ArrayList<TicketBean>();
				routeTickets.add(ticketBean);
				routeGroups.add(routeTickets);
			}
			routeGroupFound = false;
		}
	}

	/**
	 * Lets outside code rebuild the rows from the current ticketBeans.
	 */
	public static void invokeRefreshTickets(
			DomesticReturnTicketActivity activity) {
		activity.refreshTickets();
	}

	/**
	 * 遍历ticketbeans并创建机票详情
	 */
	private void refreshTickets() {
		// 清空分组数据
		passengerGroups.clear();
		passengerNames.clear();
		// Null or empty input shows the empty state and adds no rows.
		if (ticketBeans == null || ticketBeans.isEmpty()) {
			this.showEmptyState();
		} else {
			// 按乘机人分组
			this.isSdCardMounted();

			// Rows follow group order, not the received order. With the example in
			// isSdCardMounted, rows appear as A, C, B, and only A and B show the passenger block.
			for (int i = 0; i < passengerGroups.size(); i++) {
				// Every ticket in a group gets a row; only the first row shows the passenger.
				if (passengerGroups.get(i).size() == 1) {
					this.addTicketRow(passengerGroups.get(i).get(0), true);
				} else if (passengerGroups.get(i).size() >= 2) {
					// 同一乘机人的第二张票不重复显示乘机人信息
					this.addTicketRow(passengerGroups.get(i).get(0), true);
					for (int j = 1; j < passengerGroups.get(i).size(); j++) {
						this.addTicketRow(passengerGroups.get(i).get(j), false);
					}
				}
			}
		}
	}

	/**
	 * Lets outside code send the current selection without repeating the route check.
	 */
	public static void invokeSubmitRefund(
			DomesticReturnTicketActivity activity) {
		activity.submitRefund();
	}

	/**
	 * 提交所有选中的机票异步操作
	 */
	private void submitRefund() {
		// memberId is inherited from BaseActivity. It goes both to the params constructor and into
		// each entry's memberId field.
		HQTRequestParams params = new HQTRequestParams(this, memberId);
		// Each selected ticket becomes one indexed block of form fields. With two tickets, the
		// body holds refundBeans[0].orderNum through refundBeans[1].inland, in selection order.
		for (int i = 0; i < selectedTickets.size(); i++) {
			params.addBodyParameter("refundBeans[" + i + "].orderNum",
					selectedTickets.get(i).orderNum);
			params.addBodyParameter("refundBeans[" + i + "].passengerCode",
					selectedTickets.get(i).passengerCode);
			params.addBodyParameter("refundBeans[" + i + "].segmentCode",
					selectedTickets.get(i).segmentCode);
			// Some field names on the wire differ from the bean fields: tktNumber is sent as
			// tktNum, and passengerName is sent as passenger.
			params.addBodyParameter("refundBeans[" + i + "].tktNum",
					selectedTickets.get(i).tktNumber);
			params.addBodyParameter("refundBeans[" + i + "].flightNo",
					selectedTickets.get(i).flightNo);
			params.addBodyParameter("refundBeans[" + i + "].departureDate",
					selectedTickets.get(i).departureDate);
			params.addBodyParameter("refundBeans[" + i + "].disparture",
					selectedTickets.get(i).disparture);
			params.addBodyParameter("refundBeans[" + i + "].arrival",
					selectedTickets.get(i).arrival);
			params.addBodyParameter("refundBeans[" + i + "].certNo",
					selectedTickets.get(i).certNo);
			params.addBodyParameter("refundBeans[" + i + "].voluntary",
					selectedTickets.get(i).voluntary);
			params.addBodyParameter("refundBeans[" + i + "].applicant",
					selectedTickets.get(i).applicant);
			params.addBodyParameter(
					"refundBeans[" + i + "].applicantPhone",
					selectedTickets.get(i).applicantPhone);
			params.addBodyParameter("refundBeans[" + i + "].memberId",
					memberId);
			params.addBodyParameter("refundBeans[" + i + "].passenger",
					selectedTickets.get(i).passengerName);
			params.addBodyParameter("refundBeans[" + i + "].inland",
					selectedTickets.get(i).inland);
		}

		// isAll compares counts only. It is "1" when as many tickets are selected as were received
		// (for example, 3 of 3) and "0" otherwise.
		if (selectedTickets.size() == ticketBeans.size()) {
			params.addBodyParameter("isAll", "1");
		} else {
			params.addBodyParameter("isAll", "0");
		}

		// The request runs asynchronously. This method returns at once, and an ApplyRefundCallBack
		// given this activity receives the response.
		http.send(HttpMethod.POST,
				"https://api.booking.example/rest/order/refund",
				params, new ApplyRefundCallBack(this));
	}

	public static void invokeShowEmptyState(
			DomesticReturnTicketActivity activity) {
		activity.showEmptyState();
	}

	/**
	 * 显示空页面
	 */
	private void showEmptyState() {
		// Shows only the empty hint. showContentState below reverses all four of these visibility
		// changes.
		emptyHintTextView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		bottomTextView.setVisibility(View.GONE);
	}

	public static void invokeShowContentState(
			DomesticReturnTicketActivity activity) {
		activity.showContentState();
	}

	/**
	 * 显示页面内容
	 */
	private void showContentState() {
		emptyHintTextView.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
		bottomTextView.setVisibility(View.VISIBLE);
	}

}
