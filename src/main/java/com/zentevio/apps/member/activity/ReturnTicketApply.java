/*
 * Reads an RTResponse from the intent extras, then shows it in a ListView through a
 * ReturnTicketAdapter built with this activity. The response, the progress dialog and a promote
 * request body are exposed through static accessors for outside classes.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.RTResponse;
import com.zentevio.apps.member.bean.ReturnChangePromoteRequestBody;
import com.zentevio.apps.widget.ProgressView;

import unnamed.ReturnTicketAdapter;

/**
 * 申请退票及退款——需要List 请求过来后进行处理
 */
public class ReturnTicketApply extends BaseActivity {


    private ListView ticketList;//票列表

    private RTResponse response;
    private ReturnChangePromoteRequestBody promoteRequestBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_ticket_apply);

        this.setTitle(getString(R.string.text_return_ticket));

        // 标题栏返回键
        initTitleBackView();

        // 进度条
        creatProgressDialog("");

        // 初始化页面
        initTvRightWord();

        // 绑定列表及适配器
        ticketList = (ListView) getViewById(R.id.lv_return_ticket_apply_ticket);
        // initTvRightWord has already run at this point, so response is set before the adapter is
        // given this activity.
        ticketList.setAdapter(new ReturnTicketAdapter(this));

    }

    /**
     * 初始化页面
     */
    private void initTvRightWord() {
        // The intent must carry extras; with none, getExtras() returns null and this line throws.
        response = (RTResponse) getIntent().getExtras().getSerializable("RTResponse");
    }

    /**
     * Nothing else in this class writes promoteRequestBody; outside classes store it here and read
     * it back with the getter below.
     */
    public static void setPromoteRequestBody(ReturnTicketApply returnTicketApply, ReturnChangePromoteRequestBody promoteRequestBody) {
        returnTicketApply.promoteRequestBody = promoteRequestBody;
    }

    public static ReturnChangePromoteRequestBody getPromoteRequestBody(ReturnTicketApply returnTicketApply) {
        return returnTicketApply.promoteRequestBody;
    }

    public static ProgressView getProgressDialog(ReturnTicketApply returnTicketApply) {
        return returnTicketApply.progressdialog;
    }

    public static RTResponse getResponse(ReturnTicketApply returnTicketApply) {
        return returnTicketApply.response;
    }
}
