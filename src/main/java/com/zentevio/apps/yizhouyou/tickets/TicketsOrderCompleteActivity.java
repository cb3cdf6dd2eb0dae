/*
 * Books a scenic-spot ticket. The screen takes a Ticket from the launching Intent, seeds a unit
 * price from the ticket type, then fetches reservation details over GET, and applyReserveInfo
 * replaces that price with the server's. The user picks a travel date in SelectDateActivity, sets
 * the quantity with plus and minus buttons, and may fill the contact name and phone from the
 * device contacts. Submitting checks date, contact and phone, then shows a login or not-opened tip
 * dialog or POSTs the reservation; the dialog buttons return through the same onClick. Both
 * requests share one RequestInfo and one response callback, so each request overwrites the
 * previous url, method and body.
 */
package com.zentevio.apps.yizhouyou.tickets;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.yizhouyou.calendar.Cell;
import com.zentevio.apps.yizhouyou.calendar.SelectDateActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.CommonTipDialog;
import com.zentevio.apps.yizhouyou.entity.Reserveinfo;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.util.CommonUtil;

import unnamed.TicketsReserveResponse;
import unnamed.TicketsCountWatcher;

/**
 * 门票预订
 */
public class TicketsOrderCompleteActivity extends Activity implements View.OnClickListener {

    /**
     * Ticket passed in under the "ticket" extra; onCreate reads its type, id and policyid, so the
     * extra must be present.
     */
    private Ticket ticket;

    /**
     * Number of tickets, kept between 1 and 20 by the plus and minus handlers; the total shown is
     * unitPrice times this value.
     */
    private int count = 1;// 数量
    private TextView priceText;
    private TextView countText;
    /**
     * Price per ticket. It is first taken from the ticket: lowestprice for type 0, groupprice for
     * types 1 and 2, otherwise left at 0. The reserve-info price then overwrites it.
     */
    private int unitPrice = 0;// 单价。根据ticket取其中的一个最低价作为默认价格
    /**
     * Which tip dialog is showing, so the cancel button can tell the login case (typeOne) from the
     * others.
     */
    private int dialogType = 0;
    CommonTipDialog tipDialog = null;

    // 自定义变量
    private final int typeOne = 1;// 登录
    private final int typeTwo = 2;// 一路游未开通

    /**
     * typeThree doubles as the request code for the date picker and is matched again in
     * onActivityResult.
     */
    private final int typeThree = 3;// 选择时间
    private final int typeFour = 4;
    /**
     * Reused for every request from this screen; submitReservation overwrites the url, method and
     * body set in onCreate.
     */
    private RequestInfo requestInfo = new RequestInfo();// 请求信息
    /**
     * Travel date as yyyy-MM-dd, set only by the date-picker result; while empty, validateForm
     * rejects submission.
     */
    private String travelDate = "";// 出行日期

    private Reserveinfo reserveInfo;// 预订信息
    /**
     * One callback serves both the reserve-info GET and the reservation POST.
     */
    IResponse responseCallback = new TicketsReserveResponse(this);

    /**
     * Static accessors that give code outside this class access to the private ticket, quantity,
     * price view and unit price.
     */
    public static Ticket getTicket(TicketsOrderCompleteActivity activity) {
        return activity.ticket;
    }

    public static void setQuantity(TicketsOrderCompleteActivity activity, int count) {
        activity.count = count;
    }

    public static int getQuantity(TicketsOrderCompleteActivity activity) {
        return activity.count;
    }

    public static TextView getPriceView(TicketsOrderCompleteActivity activity) {
        return activity.priceText;
    }

    public static int getUnitPrice(TicketsOrderCompleteActivity activity) {
        return activity.unitPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Must come before the switch below, which reads ticket.type.
        ticket = (Ticket) intent.getSerializableExtra("ticket");

        // 设置最低价格
        switch (ticket.type) {
            case 0:
                unitPrice = ticket.lowestprice;
                break;
            case 1:
            case 2:
                unitPrice = ticket.groupprice;
                break;
        }

        setContentView(R.layout.activity_tickets_order_complete);
        bindViews();

        findViewById(R.id.tickets_layout_date).setOnClickListener(this);
        findViewById(R.id.tickets_reduce).setOnClickListener(this);
        findViewById(R.id.tickets_plus).setOnClickListener(this);
        findViewById(R.id.tickets_add_linkman).setOnClickListener(this);
        findViewById(R.id.tickets_btn_contact).setOnClickListener(this);
        findViewById(R.id.tickets_layout_orderinfo).setOnClickListener(this);

        priceText = (TextView) findViewById(R.id.tickets_detail_cont_price);
        countText = (TextView) findViewById(R.id.tickets_quantity);

        // The first total is just the unit price, because count starts at 1.
        priceText.setText("￥" + unitPrice);
        countText.setText(count + "");
        // quantityWatcher is a field initialised when the activity is constructed, so it already
        // exists here although it is declared below onCreate.
        countText.addTextChangedListener(quantityWatcher);

        // With the quantity view disabled, the plus and minus buttons are the only way to change
        // the count.
        countText.setEnabled(false);

        // 查询门票预定信息
        String url = "http://api.travel.example/yizhouyou/ticket/reserveinfo.json";
        // Ticket id and policy id go in the query string; the reply arrives through the shared
        // callback.
        url += String.format("?ticketid=%s&policyid=%s", ticket.id, ticket.policyid);

        requestInfo.url = url;
        requestInfo.showDialog = true;
        requestInfo.method = "GET";
        RequestManager.newInstance().requestData(this, requestInfo, responseCallback);
    }

    TextWatcher quantityWatcher = new TicketsCountWatcher(this);

    /**
     * Entry point for the reserve-info reply; it forwards to the private applyReserveInfo.
     */
    public static void handleReserveInfoResponse(TicketsOrderCompleteActivity activity, ResponseInfo response) {
        activity.applyReserveInfo(response);

    }

    private void applyReserveInfo(ResponseInfo response) {
        String url = response.getUrl();
        // Only a reply from the reserve-info request is applied; a reply from any other URL, such
        // as the reservation POST, leaves the screen as it is.
        if (url.contains("http://api.travel.example/yizhouyou/ticket/reserveinfo.json")) {
            reserveInfo = response.getReserveinfo();
            if (reserveInfo != null) {
                TextView tv1 = (TextView) findViewById(R.id.tv1);
                TextView tv2 = (TextView) findViewById(R.id.ticketTypeDescription);
                TextView tv3 = (TextView) findViewById(R.id.charge);
                TextView tv4 = (TextView) findViewById(R.id.take);
                TextView tv5 = (TextView) findViewById(R.id.use);
                TextView tv6 = (TextView) findViewById(R.id.price);
                tv1.setText(reserveInfo.name);
                tv2.setText(reserveInfo.tickettype);
                tv3.setText(reserveInfo.charge);
                tv4.setText(reserveInfo.take);
                tv5.setText(reserveInfo.use);

                // The server price replaces the default, and the total is recomputed with the
                // current count: price 80 and count 3 show ￥240.
                unitPrice = reserveInfo.price;
                tv6.setText("￥" + unitPrice);
                priceText.setText("￥" + unitPrice * count);
            }
        }
    }

    /**
     * 初始化
     */
    private void bindViews() {
        findViewById(R.id.action_center_back).setOnClickListener(this);
        findViewById(R.id.action_right_btn).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.action_center_txt)).setText(R.string.tickets_order_complete_title);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.action_center_back:// 返回
                TicketsOrderCompleteActivity.this.finish();
                break;
            case R.id.action_right_btn:// 返回首页
                intent = new Intent(TicketsOrderCompleteActivity.this, TabMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                break;
            case R.id.tickets_reduce:// 数量减
                // Decrement, then clamp: pressing at count 1 gives 0, which resets to 1.
                count--;
                if (count <= 0) {
                    count = 1;
                }
                priceText.setText("￥" + unitPrice * count);
                countText.setText(count + "");
                break;
            case R.id.tickets_plus:// 数量加
                // Increment, then clamp at 20: with unit price 50, count 20 shows ￥1000 however
                // often plus is pressed.
                count++;
                if (count >= 20) {
                    count = 20;
                }
                priceText.setText("￥" + unitPrice * count);
                countText.setText(count + "");
                break;
            case R.id.tickets_layout_date:// 日历
                intent = new Intent(TicketsOrderCompleteActivity.this, SelectDateActivity.class);
                intent.putExtra(SelectDateActivity.POLICYID, ticket.policyid);
                intent.putExtra(SelectDateActivity.DATE_TYPE, SelectDateActivity.DATE_TYPE_TICKETS);
                // Request code typeThree (3) routes the picked Cell back to onActivityResult.
                startActivityForResult(intent, typeThree);
                break;
            case R.id.tickets_add_linkman:// 添加联系人
                intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(Contacts.CONTENT_URI);
                // Request code 1 marks the contact-pick result.
                this.startActivityForResult(intent, 1);
                break;
            case R.id.tickets_btn_contact:// 提交
                if (validateForm()) {
                    // With no stored user the login tip is shown, and a user whose isYzyopened()
                    // is false gets the not-opened tip. Only otherwise is the reservation sent at
                    // once. Both dialogs wire their buttons to this same onClick.
                    if (AppData.getUser(TicketsOrderCompleteActivity.this) == null) {
                        dialogType = typeOne;
                        tipDialog = new CommonTipDialog(this);
                        tipDialog.setDialogType(dialogType);
                        tipDialog.show();
                        tipDialog.findViewById(R.id.button_ok).setOnClickListener(this);
                        tipDialog.findViewById(R.id.button_cancel).setOnClickListener(this);
                    } else if (!AppData.getUser(TicketsOrderCompleteActivity.this).isYzyopened()) {
                        dialogType = typeTwo;
                        tipDialog = new CommonTipDialog(this);
                        tipDialog.setDialogType(dialogType);
                        tipDialog.show();
                        tipDialog.findViewById(R.id.button_ok).setOnClickListener(this);
                        tipDialog.findViewById(R.id.button_cancel).setOnClickListener(this);
                    } else {
                        submitReservation();
                    }
                }
                break;
            case R.id.tickets_layout_orderinfo:// 产品简介
                intent = new Intent(TicketsOrderCompleteActivity.this, ProductInfoActivity.class);
                intent.putExtra("type", ProductInfoActivity.TYPE_SCENIC_TICKETS_INFO);

                // The booking-info URL is known only after reserve-info arrives; before that the
                // intent carries no "url" extra.
                if (reserveInfo != null) {
                    intent.putExtra("url", reserveInfo.bookinfo);
                }
                startActivity(intent);
                break;
            case R.id.button_ok:// 提示框
                // OK dismisses the tip and submits the reservation whichever dialog type was
                // showing.
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }
                submitReservation();
                break;
            case R.id.button_cancel:
                if (tipDialog != null) {
                    tipDialog.dismiss();
                }

                // Cancel opens the login page, under request code 2, only for the login tip.
                if (dialogType == typeOne) {
                    Intent loginIntent = new Intent(TicketsOrderCompleteActivity.this, LoginPage.class);
                    this.startActivityForResult(loginIntent, 2);
                }
                break;
        }
    }

    /**
     * 提交预订
     */
    private void submitReservation() {
        // Switches the shared request to a POST of the reservation, reusing the same callback as
        // the reserve-info GET.
        requestInfo.url = "http://api.travel.example/yizhouyou/ticket/reserve.json";
        requestInfo.showDialog = true;
        requestInfo.method = "POST";
        
        // 传参需要
        User user = AppData.getUser(this);
        // userid is included only when a user is stored; otherwise the body starts with ticketid.
        String user_params = user == null ? "" : ("userid=" + user.userid + "&");
        String contact = ((EditText) findViewById(R.id.tickets_et_name)).getText().toString();
        String phone = ((EditText) findViewById(R.id.tickets_et_tel)).getText().toString();
        String idCard = ((EditText) findViewById(R.id.tickets_et_certificate_no)).getText().toString();
        // Body is a key=value string joined with "&", carrying ticket, policy, date, count,
        // contact, phone and the AppData coordinates; count 2 gives "&count=2".
        String params = user_params + "ticketid=" + ticket.id + "&policyid=" + ticket.policyid + "&day=" + travelDate + "&count=" + count
                + "&contact=" + contact + "&tel=" + phone + "&lat=" + AppData.lat + "&lng=" + AppData.lng;
        requestInfo.json = params;
        // The ID card number is optional and appended only when entered.
        if (!idCard.isEmpty()) {
            requestInfo.json += "&cardid=" + idCard;
        }
        RequestManager.newInstance().requestData(this, this.requestInfo, responseCallback);
    }

    private boolean validateForm() {
        String contact = ((EditText) findViewById(R.id.tickets_et_name)).getText().toString();
        String phone = ((EditText) findViewById(R.id.tickets_et_tel)).getText().toString();

        // Checks run in the order date, contact, phone. The first failure shows its toast and the
        // later fields are not checked.
        boolean flag = true;
        if (travelDate.isEmpty()) {
            String content = this.getResources().getString(R.string.tickets_toast_select_date);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
            flag = false;
        } else if (contact.isEmpty()) {
            String content = this.getResources().getString(R.string.tickets_toast_input_contact);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
            flag = false;
        } else if (phone.isEmpty() || !CommonUtil.isValidMobile(phone)) {
            String content = this.getResources().getString(R.string.tickets_toast_input_phone);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
            flag = false;
        }

        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Contact pick: the returned contact's name fills the name field, and readContactPhone
        // also fills the phone field.
        if (requestCode == 1) {// 添加联系人
            if (resultCode == RESULT_OK && data != null) {
                Uri contactData = data.getData();
                Log.d("===", contactData.toString());
                String name = readContactPhone(contactData);

                EditText nameView = (EditText) findViewById(R.id.tickets_et_name);
                nameView.setText(name);
            }
        } else if (requestCode == 2) {

        } else if (requestCode == typeThree) {// 选择出行时间
            if (resultCode == RESULT_OK) {
                // Cell's month is zero-based, hence the +1. Month and day are padded to two
                // digits, so month 8 and day 5 give "-09-05".
                Cell c = (Cell) data.getSerializableExtra("selectCell");
                TextView dTextView = (TextView) findViewById(R.id.tickets_tv_date);
                travelDate = c.year + "-" + (c.month + 1 < 10 ? "0" + (c.month + 1) : (c.month + 1)) + "-"
                        + (c.day < 10 ? "0" + c.day : c.day);
                dTextView.setText(travelDate);
            }
        }
    }

    /**
     * 读取联系人电话
     */
    private String readContactPhone(Uri uri) {
        // Reads the picked contact's display name, then scans that contact's phone rows and stops
        // at the first number that CommonUtil.isValidMobile accepts. If none passes, the last
        // number read stays.
        Cursor cursor = null;
        String name = "";
        try {
            cursor = this.getContentResolver().query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
            } else {
                Toast.makeText(this, "No contact found.", Toast.LENGTH_LONG).show();
            }

            // The contact id limits the phone query to the picked contact.
            String contactId = cursor.getString(cursor.getColumnIndex(Contacts._ID));
            Cursor phone = this.getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + contactId, null,
                    null);
            String phoneNumber = "";
            while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex(Phone.NUMBER));
                if (CommonUtil.isValidMobile(phoneNumber)) {
                    break;
                }
            }
            phone.close();

            EditText phoneView = (EditText) findViewById(R.id.tickets_et_tel);
            // Spaces and hyphens are stripped before the number is shown, so "12 34-56" becomes
            // "123456".
            phoneView.setText(phoneNumber.replace(" ", "").replace("-", ""));
        } catch (Exception e) {
            // Any failure during the lookup returns an empty name.
            name = "";
            e.printStackTrace();
        } finally {
            // Closes the contact cursor on every path; the phone cursor is closed inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }
}
