/*
 * Lists delivery entries for the user to choose from and lets them add new ones. onCreate inflates
 * the layout, injects the annotated views, adds a confirm button backed by
 * DeliveryConfirmListener, builds the list adapter with the entry passed in the intent, then
 * starts DeliverySearchTask to load the entries. A RESULT_OK return from a request with the add or
 * edit code starts a fresh search. The static accessors expose the fields, including three
 * inherited from BaseActivity, to outside classes handed this activity, as the adapter, listener
 * and task are.
 */
package com.zentevio.apps.schedule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.schedule.bean.DeliveryInfo;
import com.zentevio.apps.schedule.bean.DeliveryRequest;
import com.zentevio.apps.schedule.bean.DeliveryResponse;
import com.zentevio.apps.utils.GlobalUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

import unnamed.DeliveryConfirmListener;
import unnamed.DeliverySelectorAdapter;
import unnamed.DeliverySearchTask;

/**
 * 配送信息选择页面
 *
 */
public class DeliverySelectorActivity extends BaseActivity implements View.OnClickListener{

    /**
     * onActivityResult uses these request codes to tell which child screen returned; only the add
     * code is used to start a screen in this class.
     */
    private static final int REQUEST_ADD_DELIVERY = 1000;
    private static final int REQUEST_EDIT_DELIVERY = 1001;

    /**
     * Filled by ViewUtils.inject from the annotation, so it is null until inject runs in onCreate.
     */
    @ViewInject(R.id.deliverys)
    private ListView deliveryList;
    @ViewInject(R.id.add)
    private ImageButton addButton;

    private DeliverySelectorAdapter deliveryAdapter;
    private DeliveryRequest request;
    private DeliveryResponse response;
    private DeliveryInfo selectedDelivery;
    /**
     * Starts as an empty list and is never reassigned here, so its getter never returns null.
     */
    private ArrayList<DeliveryInfo> deliveries = new ArrayList<>();

    /**
     * mInflater, memberId and globalUtils are not declared in this class; they come from
     * BaseActivity.
     */
    public static LayoutInflater getInflater(DeliverySelectorActivity activity) {
        return activity.mInflater;
    }


    public static String getMemberId(DeliverySelectorActivity activity){
        return activity.memberId;
    }

    public static GlobalUtils getGlobalUtils(DeliverySelectorActivity activity){
        return activity.globalUtils;
    }

    public static ListView getDeliveryList(DeliverySelectorActivity activity){
        return activity.deliveryList;
    }

    public static DeliverySelectorAdapter getDeliveryAdapter(
            DeliverySelectorActivity activity){
        return activity.deliveryAdapter;
    }


    public static void setRequest(DeliverySelectorActivity activity,DeliveryRequest request){
        activity.request=request;
    }

    public static DeliveryRequest getRequest(DeliverySelectorActivity activity){
        return activity.request;
    }

    public static void setResponse(DeliverySelectorActivity activity,DeliveryResponse response){
        activity.response=response;
    }

    public static DeliveryResponse getResponse(DeliverySelectorActivity activity){
        return activity.response;
    }

    public static void setSelectedDelivery(DeliverySelectorActivity activity,
            DeliveryInfo selectedDelivery){
        activity.selectedDelivery=selectedDelivery;
    }

    public static DeliveryInfo getSelectedDelivery(DeliverySelectorActivity activity){
        return activity.selectedDelivery;
    }

    public static ArrayList<DeliveryInfo> getDeliveries(DeliverySelectorActivity activity){
        return activity.deliveries;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册内容布局
        setContentView(R.layout.delivery_selector);
        // The content view must exist before inject, and inject must run before initTvRightWord
        // uses the injected views; the adapter is also created before the search task starts.
        ViewUtils.inject(this);
        //初始化标题
        setTitle("选择配送信息");
        initTitleBackView();
        //初始化右部按钮
        enableRightButton(getString(R.string.confirm), new DeliveryConfirmListener(this));
        //初始化页面元素
        initTvRightWord();
        //加载可用的配送信息
        new DeliverySearchTask(this).execute();
    }

    private void initTvRightWord(){
        // Null when the screen is started without a "deliveryInfo" extra.
        selectedDelivery = (DeliveryInfo)
                this.getIntent().getSerializableExtra("deliveryInfo");

        deliveryAdapter = new DeliverySelectorAdapter(this);
        deliveryList.setAdapter(deliveryAdapter);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add:
                Intent intent = new Intent(this, AddDeliveryActivity.class);
                startActivityForResult(intent, REQUEST_ADD_DELIVERY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled add, leaves the list unchanged; both request
        // codes trigger the same reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_DELIVERY) {
                new DeliverySearchTask(this).execute();
            }else if (requestCode == REQUEST_EDIT_DELIVERY) {
                new DeliverySearchTask(this).execute();
            }
        }
    }
}
