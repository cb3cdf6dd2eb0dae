/*
 * Loads one page of annual-ticket route groups with an HTTP POST on a background thread and adds
 * one list row per group to the page's container. onPreExecute builds the request from the page's
 * departure, arrival and current page number; doInBackground posts it; onPostExecute parses the
 * reply, stores it and the total page count on the page, and fills the rows. Each row shows up to
 * two ticket-count groups with up to two tickets each, hiding slots without data. Afterwards it
 * hides either the full loading layout (page 1) or the load-more footer.
 */
package unnamed;

import com.zentevio.apps.R;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.schedule.activity.AnnualTicketListPage;
import com.zentevio.apps.schedule.bean.AnnualTicket;
import com.zentevio.apps.schedule.bean.AnnualTicketCount;
import com.zentevio.apps.schedule.bean.AnnualTicketGroup;
import com.zentevio.apps.schedule.utils.JsonUtils;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class AnnualTicketListLoader extends AsyncTask {
	/**
	 * All reads and writes of list state go through static accessors on this page.
	 */
	final AnnualTicketListPage page;
	private String url= "https://booking.service.example/rest/annualTicket/list";
	/**
	 * Filled in onPreExecute on the UI thread; AsyncTask runs that before doInBackground, so the
	 * posted body reflects the page state at execute time.
	 */
	private Map<String, String> params=null;

	@Override
	protected Object doInBackground(Object... params) {
		 // The execute arguments are cast and handed on, but fetchList posts the params field, not
		 // these values.
		 return fetchList((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The raw response text goes straight to handleResponse, including a null result, which
		// handleResponse handles through the null parse check.
		handleResponse((String)result);
	}
	public AnnualTicketListLoader(AnnualTicketListPage page) {
		this.page = page;
	}
	/**
	 * 请求列表
	 */
	protected String fetchList( String... params) {
		// Uses the field map built in onPreExecute; the varargs parameter of the same name is not
		// read.
		return GlobalUtils.getGlobalUtils().httpPost(url, this.params);
	}
	/**
	 * 返回结果处理
	 */
	protected void handleResponse(String result) {
		super.onPostExecute(result);
		// The parsed reply is stored on the page first and every later step reads it back; a null
		// parse result drops to the request-failed toast.
		AnnualTicketListPage.setListResp(page,JsonUtils.parseAtResp(result));
		if (AnnualTicketListPage.getListResp(page)!= null) {
			// Rows are built only for a code of "1000"; any other code shows the server's message
			// instead.
			if (AnnualTicketListPage.getListResp(page).code.equals("1000")) {
				if (AnnualTicketListPage.getListResp(page).pageInfo != null) {
					// totalPage arrives as text; Integer.parseInt throws NumberFormatException if
					// it is not a plain integer. ListScrollListener compares the current page
					// against this total.
					AnnualTicketListPage.setTotalPage(page,Integer.parseInt(AnnualTicketListPage.getListResp(page).pageInfo.totalPage));
				}
				// Rows are appended, so each later page adds below those already shown.
				for (int i = 0; i < AnnualTicketListPage.getListResp(page).annualTicketGroups.size(); i++) {
					View contentView = page.getLayoutInflater().inflate(R.layout.schedule_annual_ticket_list_item_layout, null);
					TextView routeText = (TextView) contentView.findViewById(R.id.ticket_route_text);
					LinearLayout ticketCount1Layout = (LinearLayout) contentView.findViewById(R.id.ticket_count_layout1);
					LinearLayout ticketCount2Layout = (LinearLayout) contentView.findViewById(R.id.ticket_count_layout2);
					TextView ticketCount1Text = (TextView) contentView.findViewById(R.id.ticket_count_text1);
					TextView ticketCount2Text = (TextView) contentView.findViewById(R.id.ticket_count_text2);
					// In variable names the first digit is the ticket slot and the last the count
					// group, while the ids use the reverse. For example, ticket2TravelType1Text is
					// id ticket1_b: group 1, second ticket.
					TextView ticket1TravelType1Text = (TextView) contentView.findViewById(R.id.ticket1_a_travel_type_text);
					TextView ticket2TravelType1Text = (TextView) contentView.findViewById(R.id.ticket1_b_travel_type_text);
					TextView ticket1TravelType2Text = (TextView) contentView.findViewById(R.id.ticket2_a_travel_type_text);
					TextView ticket2TravelType2Text = (TextView) contentView.findViewById(R.id.ticket2_b_travel_type_text);
					TextView ticket1ClassType1Text = (TextView) contentView.findViewById(R.id.ticket1_a_class_type_text);
					TextView ticket2ClassType1Text = (TextView) contentView.findViewById(R.id.ticket1_b_class_type_text);
					TextView ticket1ClassType2Text = (TextView) contentView.findViewById(R.id.ticket2_a_class_type_text);
					TextView ticket2ClassType2Text = (TextView) contentView.findViewById(R.id.ticket2_b_class_type_text);
					TextView ticket1Price1Text = (TextView) contentView.findViewById(R.id.ticket1_a_price_text);
					TextView ticket2Price1Text = (TextView) contentView.findViewById(R.id.ticket1_b_price_text);
					TextView ticket1Price2Text = (TextView) contentView.findViewById(R.id.ticket2_a_price_text);
					TextView ticket2Price2Text = (TextView) contentView.findViewById(R.id.ticket2_b_price_text);
					LinearLayout ticket2Layout1 = (LinearLayout) contentView.findViewById(R.id.ticket1_b_layout);
					LinearLayout ticket2Layout2 = (LinearLayout) contentView.findViewById(R.id.ticket2_b_layout);
					TextView ticket1Text1 = (TextView) contentView.findViewById(R.id.ticket1_a_book_text);
					TextView ticket2Text1 = (TextView) contentView.findViewById(R.id.ticket1_b_book_text);
					TextView ticket1Text2 = (TextView) contentView.findViewById(R.id.ticket2_a_book_text);
					TextView ticket2Text2 = (TextView) contentView.findViewById(R.id.ticket2_b_book_text);
					AnnualTicketGroup annualTicketGroup = AnnualTicketListPage.getListResp(page).annualTicketGroups.get(i);
					// The route label is both city names looked up in the page's city map, joined
					// by " - ".
					routeText.setText(GlobalUtils.getCityOrAirportName(AnnualTicketListPage.getCityMap(page),annualTicketGroup.departureCity)
							+ " - "+ GlobalUtils.getCityOrAirportName(AnnualTicketListPage.getCityMap(page), annualTicketGroup.arrivalCity));
					// With no count groups, both count layouts are hidden and the row shows only
					// the route.
					if (annualTicketGroup.annualTicketCounts.size() > 0) {
						// 第一组
						AnnualTicketCount ticketCount1 = annualTicketGroup.annualTicketCounts.get(0);
						// If the first group has no tickets, its views keep their layout defaults
						// and get no click listener.
						if (ticketCount1.annualTickets.size() > 0) {
							ticketCount1Text.setText(ticketCount1.ticketCount + "张");
							AnnualTicket ticket11 = ticketCount1.annualTickets.get(0);
							ticket1TravelType1Text.setText(GlobalUtils.transTravelType(page, ticket11.travelType));
							ticket1ClassType1Text.setText(GlobalUtils.transClassType(page, ticket11.classType));
							ticket1Price1Text.setText(ticket11.currencyCode+ StringUtil.getDecimalPreStr(ticket11.price));
							// The tag carries the ticket so the shared page.ticketClickListener
							// can read it from whichever book view is clicked.
							ticket1Text1.setTag(ticket11);
							ticket1Text1.setOnClickListener(page.ticketClickListener);
							// Only a list of exactly two fills the second slot; one ticket, or
							// three or more, hides it, and tickets past the second are never
							// shown.
							if (ticketCount1.annualTickets.size() == 2) {
								AnnualTicket ticket12 = ticketCount1.annualTickets.get(1);
								ticket2TravelType1Text.setText(GlobalUtils.transTravelType(page, ticket12.travelType));
								ticket2ClassType1Text.setText(GlobalUtils.transClassType(page, ticket12.classType));
								ticket2Price1Text.setText(ticket12.currencyCode+ StringUtil.getDecimalPreStr(ticket12.price));
								ticket2Text1.setTag(ticket12);
								ticket2Text1.setOnClickListener(page.ticketClickListener);
							} else {
								ticket2TravelType1Text.setVisibility(View.GONE);
								ticket2ClassType1Text.setVisibility(View.GONE);
								ticket2Price1Text.setVisibility(View.GONE);
								ticket2Layout1.setVisibility(View.GONE);
							}
						}
						// 第二组
						if (annualTicketGroup.annualTicketCounts.size() == 2) {
							AnnualTicketCount ticketCount2 = annualTicketGroup.annualTicketCounts.get(1);
							// Unlike the first group, the count text is set even when this group
							// has no tickets.
							ticketCount2Text.setText(ticketCount2.ticketCount+ "张");
							if (ticketCount2.annualTickets.size() > 0) {
								AnnualTicket ticket21 = ticketCount2.annualTickets.get(0);
								ticket1TravelType2Text.setText(GlobalUtils.transTravelType(page, ticket21.travelType));
								ticket1ClassType2Text.setText(GlobalUtils.transClassType(page, ticket21.classType));
								ticket1Price2Text.setText(ticket21.currencyCode+ StringUtil.getDecimalPreStr(ticket21.price));
								ticket1Text2.setTag(ticket21);
								ticket1Text2.setOnClickListener(page.ticketClickListener);
								if (ticketCount2.annualTickets.size() == 2) {
									AnnualTicket ticket22 = ticketCount2.annualTickets.get(1);
									ticket2TravelType2Text.setText(GlobalUtils.transTravelType(page, ticket22.travelType));
									ticket2ClassType2Text.setText(GlobalUtils.transClassType(page, ticket22.classType));
									ticket2Price2Text.setText(ticket22.currencyCode+ StringUtil.getDecimalPreStr(ticket22.price));
									ticket2Text2.setTag(ticket22);
									ticket2Text2.setOnClickListener(page.ticketClickListener);
								} else {
									ticket2TravelType2Text.setVisibility(View.GONE);
									ticket2ClassType2Text.setVisibility(View.GONE);
									ticket2Price2Text.setVisibility(View.GONE);
									ticket2Layout2.setVisibility(View.GONE);
								}
							}
						} else {
							ticketCount2Layout.setVisibility(View.GONE);
						}
					} else {
						ticketCount1Layout.setVisibility(View.GONE);
						ticketCount2Layout.setVisibility(View.GONE);
					}
					// Each row is inflated without a parent and attached here.
					AnnualTicketListPage.getTicketContainer(page).addView(contentView);
				}
			} else {
				page.toastShort(AnnualTicketListPage.getListResp(page).message);
			}
		} else {
			page.toastShort(R.string.request_failed);
		}
		// This runs on every outcome, including failures. Page 1 used the full loading layout
		// shown in onPreExecute; later pages used the footer that ListScrollListener made visible,
		// so whichever was shown is hidden.
		if(AnnualTicketListPage.getCurrentPage(page) == 1){
			page.dismissLoadingLayout();
		}else{
			AnnualTicketListPage.getFooterLayout(page).setVisibility(View.GONE);
			// The footer text is reset to the loaded string while it is hidden.
			AnnualTicketListPage.getLoadMoreText(page).setText(R.string.member_tip_loaded);
			AnnualTicketListPage.getLoadingLayout(page).setVisibility(View.GONE);
		}
	}
	/**
	 * 请求初始化
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A fresh map each run means no parameters carry over from an earlier request.
		params=new HashMap<String, String>();
		params.put("departureCity", AnnualTicketListPage.getDepartureCity(page));
		params.put("arrivalCity", AnnualTicketListPage.getArrivalCity(page));
		params.put("language", SystemUtils.getLanguageEnvironment(page));
		// The page number is sent as decimal text, e.g. 2 becomes "2".
		params.put("pageInfo.toPage", AnnualTicketListPage.getCurrentPage(page)+"");
		params.put("auth.device", "Android");
		params.put("auth.clientToken", SystemUtils.getDeviceUid(page));
		// Only the first page covers the screen with the loading layout; later pages rely on the
		// footer.
		if (AnnualTicketListPage.getCurrentPage(page) == 1){
			page.showLoadingLayout();
		}
	}
}
