/*
 * Shows a dialog-style screen of hotel detail rows: onCreate injects the annotated views, then
 * fills the title, the HotelDialogAdapter-backed list and the description from the launching
 * Intent's extras, and the exit button closes the screen.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.entity.HotelBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

@ContentView(R.layout.yizy_activity_lodge_dialog)
public class HotelDialog extends BaseActivity {
    @ViewInject(R.id.title)
    private TextView titleView;
    @ViewInject(R.id.list)
    private ListView listView;
    @ViewInject(R.id.description)
    private TextView descriptionView;

    private String title;
    private String description;
    /**
     * dialogItem数据集
     */
    private List<HotelBean> hotelBeans;

    public static final int ACTIVE = 1;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is used, since titleView, listView and descriptionView
        // stay null until injection fills them from the layout.
        ViewUtils.inject(this);
        title = getIntent().getStringExtra("title");
        titleView.setText(title);
        hotelBeans = (List) getIntent().getParcelableExtra("hotelBeans");
        HotelDialogAdapter adapter = new HotelDialogAdapter(getApplicationContext(), hotelBeans);
        listView.setAdapter(adapter);
        // The description is read under the extra key "discription" exactly as spelled here, so a
        // sender must use that key.
        description = getIntent().getStringExtra("discription");
        descriptionView.setText(description);

    }

    @OnClick(R.id.exit)
    public void exit(View v) {
        finish();
    }
}
