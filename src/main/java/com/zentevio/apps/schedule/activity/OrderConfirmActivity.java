/*
 * Order confirmation screen that renders an order passed entirely in the launching intent: order
 * number, price or annual-ticket state, each flight segment, each passenger and the contact.
 * onCreate sets the layout, injects views, titles the page with an exit-confirm back listener and
 * calls initTvRightWord. initTvRightWord reads the extras, switches on the annual variant if
 * needed, builds the segment and passenger rows and fills the contact fields. The submit button
 * and the back key hand off to listener classes, which reach private state through the static
 * accessors. The back key never leaves directly; it opens a confirm dialog first.
 */
package com.zentevio.apps.schedule.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.AnnualTicketOrderDetailResponse;
import com.zentevio.apps.schedule.bean.CommonContactInfo;
import com.zentevio.apps.schedule.bean.FlightSegment;
import com.zentevio.apps.schedule.bean.OriginDestinationOption;
import com.zentevio.apps.utils.DateUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExitConfirmClickListener3;
import unnamed.SubmitOrderClickListener;
import unnamed.FinishDialogListener;

public class OrderConfirmActivity extends BaseActivity {

    @ViewInject(R.id.tvOrderNumber)
    private TextView orderNumberView;

    @ViewInject(R.id.llPrice)
    private LinearLayout priceRow;

    @ViewInject(R.id.tvLimitDesc)
    private TextView limitDescView;

    @ViewInject(R.id.llSegments)
    private LinearLayout segmentContainer;

    @ViewInject(R.id.llPassengers)
    private LinearLayout travelerContainer;

    @ViewInject(R.id.tvContactName)
    private TextView contactNameView;

    @ViewInject(R.id.tvContactPhone)
    private TextView contactPhoneView;

    @ViewInject(R.id.tvContactEmail)
    private TextView contactEmailView;

    @ViewInject(R.id.tvTotalPrice)
    private TextView totalPriceView;

    @ViewInject(R.id.tvPriceHr)
    private TextView priceLabelView;

    @ViewInject(R.id.btnSubmit)
    private Button submitButton;

    /**
     * The outbound itinerary, with an optional return itinerary below it; each contributes its
     * flightSegments as display rows.
     */
    private OriginDestinationOption departOption;
    private OriginDestinationOption returnOption;
    private String orderNum;
    private String currencyCode;
    private String totalPrice;
    private String flightType;
    private String limitDesc;
    private ArrayList<AirTraveler> travelers;
    private CommonContactInfo contactInfo;

    /**
     * Set from the outbound segment count in initBtnRightWord; it stays false when there is no
     * outbound option.
     */
    private boolean multiSegment;
    private boolean annual;
    private AnnualTicketOrderDetailResponse annualOrderDetail;

    /**
     * These static accessors give the listener classes read access to private fields. isReturnTrip
     * reports multiSegment, and getOrderDetailResponse returns the outbound option.
     */
    public static String getMemberId(OrderConfirmActivity activity) {
        return activity.memberId;
    }

    public static OriginDestinationOption getOrderDetailResponse(OrderConfirmActivity activity) {
        return activity.departOption;
    }

    public static String getOrderNum(OrderConfirmActivity activity) {
        return activity.orderNum;
    }

    public static String getCurrencyCode(OrderConfirmActivity activity) {
        return activity.currencyCode;
    }

    public static String getTotalPrice(OrderConfirmActivity activity) {
        return activity.totalPrice;
    }

    public static String getFlightType(OrderConfirmActivity activity) {
        return activity.flightType;
    }

    public static boolean isReturnTrip(OrderConfirmActivity activity) {
        return activity.multiSegment;
    }

    public static boolean isAnnual(OrderConfirmActivity activity) {
        return activity.annual;
    }

    public static AnnualTicketOrderDetailResponse getAtOrderDetailResp(OrderConfirmActivity activity) {
        return activity.annualOrderDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fl_activity_order_confirm);
        ViewUtils.inject(this);

        setTitle(R.string.order_confirm);
        initTitleBackView(new ExitConfirmClickListener3(this));

        initTvRightWord();

    }

    private void initTvRightWord() {
        Intent intent = this.getIntent();

        departOption = (OriginDestinationOption) intent.getSerializableExtra("option");
        returnOption = (OriginDestinationOption) intent.getSerializableExtra("returnOption");
        contactInfo = (CommonContactInfo) intent.getSerializableExtra("contactInfo");
        // Unchecked cast of the serialized list. contactInfo and travelers are used later without
        // null checks, so the launching intent has to carry both.
        travelers = (ArrayList<AirTraveler>) intent.getSerializableExtra("airTravelers");
        orderNum = intent.getStringExtra("orderNum");
        currencyCode = intent.getStringExtra("currencyCode");
        totalPrice = intent.getStringExtra("totalPrice");
        flightType = intent.getStringExtra("flight_type");
        // Read under the key "ilimitDesc", so callers must use that exact key.
        limitDesc = intent.getStringExtra("ilimitDesc");

        annual = intent.getBooleanExtra("isAnnual", false);
        // Annual orders hide the limit text, the price label and the price row, and relabel the
        // submit button; limitDesc and totalPrice are then not shown. Other orders show the limit
        // text and the price, prefixed by the currency symbol that transferCurrencyCode returns.
        if (annual) {
            annualOrderDetail = (AnnualTicketOrderDetailResponse) intent.getSerializableExtra("atOrderDetailResp");
            limitDescView.setVisibility(View.GONE);
            priceLabelView.setVisibility(View.GONE);
            priceRow.setVisibility(View.GONE);
            submitButton.setText("出票");
        } else {
            limitDescView.setText(limitDesc);
            totalPriceView.setText(globalUtils.transferCurrencyCode(currencyCode) + totalPrice);
        }

        orderNumberView.setText(orderNum);

        // Both row builders read fields set above, so they run only after the extras are loaded.
        initBtnRightWord();
        initImageRight();

        contactNameView.setText(contactInfo.name);
        contactPhoneView.setText(globalUtils.transferAreaCode(contactInfo.areaCode) + "-" + contactInfo.phone);
        contactEmailView.setText(contactInfo.email);

        submitButton.setOnClickListener(new SubmitOrderClickListener(this));

    }

    private void initBtnRightWord() {
        List<FlightSegment> segments = new ArrayList<>();
        if (departOption != null) {
            // Outbound segments come first, then return segments. Example: two outbound segments
            // and one return segment give three rows in that order. multiSegment becomes true
            // because the outbound count is not 1.
            segments.addAll(departOption.flightSegments);
            if (departOption.flightSegments.size() == 1) {
                multiSegment = false;
            } else {
                multiSegment = true;
            }
        }
        if (returnOption != null) {
            segments.addAll(returnOption.flightSegments);
        }

        View view;
        TextView tvDate;
        TextView tvFlightNumber;
        TextView tvDepartTime;
        TextView tvDepartAirport;
        TextView tvArrivalTime;
        TextView tvArrivalAirport;
        for (int i = 0; i < segments.size(); i++) {
            // Each row is inflated without a parent and then appended to the container. It shows
            // the departure date, the airline code joined to the flight number, the times, and
            // airport names looked up from their codes.
            view = mInflater.inflate(R.layout.fl_order_confirm_segment, null);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvFlightNumber = (TextView) view.findViewById(R.id.tvFlightNumber);
            tvDepartTime = (TextView) view.findViewById(R.id.tvDepartTime);
            tvDepartAirport = (TextView) view.findViewById(R.id.tvDepartAirport);
            tvArrivalTime = (TextView) view.findViewById(R.id.tvArrivalTime);
            tvArrivalAirport = (TextView) view.findViewById(R.id.tvArrivalAirport);
            FlightSegment segment = segments.get(i);
            tvDate.setText(DateUtils.getDateFromDateTime(segment.departureDateTime));
            tvFlightNumber.setText(segment.airline + segment.flightNumber);
            tvDepartTime.setText(DateUtils.getTimeFromDateTime(segment.departureDateTime));
            tvDepartAirport.setText(globalUtils.getAirportName(segment.departureAirportCode));
            tvArrivalTime.setText(DateUtils.getTimeFromDateTime(segment.arrivalDateTime));
            tvArrivalAirport.setText(globalUtils.getAirportName(segment.arrivalAirportCode));

            segmentContainer.addView(view);
        }
    }

    private void initImageRight() {

        View view;
        TextView tvNo;
        TextView tvName;
        TextView tvDocType;
        TextView tvDocNumber;
        TextView tvPassengerType;

        // Passengers are numbered from 1 in list order, so the third traveler shows "3".
        for (int i = 0; i < travelers.size(); i++) {
            view = mInflater.inflate(R.layout.fl_order_confirm_passenger, null);
            tvNo = (TextView) view.findViewById(R.id.tvNo);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDocType = (TextView) view.findViewById(R.id.tvDocType);
            tvDocNumber = (TextView) view.findViewById(R.id.tvDocNumber);
            tvPassengerType = (TextView) view.findViewById(R.id.tvPassengerType);
            AirTraveler traveler = travelers.get(i);
            tvNo.setText(String.valueOf(i + 1));
            tvName.setText(traveler.surname + " " + traveler.givenName);
            // A full-width colon follows the document name as the label separator.
            tvDocType.setText(getDocTypeName(traveler.docType) + "：");
            tvDocNumber.setText(traveler.docID);
            tvPassengerType.setText(globalUtils.transferPassengerType(this, traveler.passengerTypeCode));

            travelerContainer.addView(view);
        }
    }

    /**
     * Maps codes "1" to "9" to document names; "6" and any unmatched code both give the "other"
     * string. A null code throws, because equals is called on it.
     */
    private String getDocTypeName(String code) {
        if (code.equals("1")) {
            return getString(R.string.doc_type_alien);
        } else if (code.equals("2")) {
            return getString(R.string.doc_type_passport);
        } else if (code.equals("3")) {
            return getString(R.string.doc_type_mainland_pass);
        } else if (code.equals("4")) {
            return getString(R.string.doc_type_mainland_id);
        } else if (code.equals("5")) {
            return getString(R.string.doc_type_taiwan_id);
        } else if (code.equals("6")) {
            return getString(R.string.doc_type_other);
        } else if (code.equals("7")) {
            return getString(R.string.doc_type_home_return_permit);
        } else if (code.equals("8")) {
            return getString(R.string.doc_type_taiwanese_mainland_travel_permit);
        } else if (code.equals("9")) {
            return getString(R.string.doc_type_civil_pass);
        }
        return getString(R.string.doc_type_other);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back consumes the key and shows a confirm dialog. Only the positive button's
            // FinishDialogListener acts; the null negative listener just dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_hint));
            builder.setMessage(getString(R.string.exit_confirm));
            builder.setPositiveButton(getString(R.string.dialog_ok), new FinishDialogListener(this));
            builder.setNegativeButton(getString(R.string.dialog_cancel), null);
            builder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Instance form of the static isAnnual, for callers that hold the activity.
     */
    public boolean isAnnual() {
        return isAnnual(this);
    }



}
