/*
 * Shows the details of one city-collection item, with the section heading chosen by category.
 * onCreate reads the "code", "name" and "type" extras, sets the heading, then sends a GET for the
 * item through the inherited http client with an InternationalDetailLoadCallback holding this
 * activity. The static getBean/setBean/setInfoLoaded/isInfoLoaded/callShowDetail methods expose
 * private state and the view-filling step to helper objects that hold a reference to the activity.
 * A bean must be stored with setBean before callShowDetail runs, because the fill step
 * dereferences it without a null check.
 */
package com.zentevio.apps.international.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import unnamed.CollapseDescriptionRunnable;
import unnamed.DescriptionToggleListener;
import unnamed.InternationalDetailLoadCallback;

@ContentView(R.layout.international_detail_layout)
public class InternationalDetailActivity extends BaseActivity {

    @ViewInject(R.id.sdv_detail_image)
    ImageView photoImage;
    @ViewInject(R.id.tv_detail_section_title)
    TextView sectionTitle;
    @ViewInject(R.id.ll_detail_intro)
    LinearLayout introLayout;
    /**
     * These three views are public, unlike the rest, so code outside this class can reach them
     * directly.
     */
    @ViewInject(R.id.tv_detail_intro_label)
    public TextView titleText;
    @ViewInject(R.id.tv_detail_intro)
    public TextView introText;
    @ViewInject(R.id.iv_detail_intro_arrow)
    public ImageView arrowImage;
    @ViewInject(R.id.ll_detail_wayto)
    LinearLayout wayToLayout;
    @ViewInject(R.id.tv_detail_wayto)
    TextView wayToText;
    @ViewInject(R.id.ll_detail_opentime)
    LinearLayout openTimeLayout;
    @ViewInject(R.id.tv_detail_opentime)
    TextView openTimeText;
    @ViewInject(R.id.ll_detail_address)
    LinearLayout addressLayout;
    @ViewInject(R.id.tv_detail_address)
    TextView addressText;
    @ViewInject(R.id.ll_detail_price)
    LinearLayout priceLayout;
    @ViewInject(R.id.tv_detail_price)
    TextView priceText;
    @ViewInject(R.id.ll_detail_phone)
    LinearLayout phoneLayout;
    @ViewInject(R.id.tv_detail_phone)
    TextView phoneText;
    @ViewInject(R.id.ll_detail_site)
    LinearLayout siteLayout;
    @ViewInject(R.id.tv_detail_site)
    TextView siteText;
    @ViewInject(R.id.ll_detail_prompt)
    LinearLayout tipsLayout;
    @ViewInject(R.id.tv_detail_prompt)
    TextView tipsText;

    /**
     * Category code from the "type" extra; it is compared against "1" to "4" right after being
     * read.
     */
    private String categoryType;
    /**
     * Item key from the "code" extra; it is the only parameter of the info request.
     */
    private String itemCode;
    /**
     * Null until set through setBean; initTvRightWord reads its fields without checking it.
     */
    private IntenrnationalBean bean;
    private BitmapUtils imageLoader;
    /**
     * Only written and read through the static accessors; nothing in this class consults it.
     */
    private boolean infoLoaded;

    /**
     * Static accessors let objects that hold only an activity reference read and write these
     * private fields.
     */
    public static IntenrnationalBean getBean(InternationalDetailActivity internationalDetailActivity) {
        return internationalDetailActivity.bean;
    }

    public static void setBean(InternationalDetailActivity internationalDetailActivity, IntenrnationalBean bean) {
        internationalDetailActivity.bean = bean;
    }

    public static void setInfoLoaded(InternationalDetailActivity internationalDetailActivity, boolean loaded) {
        internationalDetailActivity.infoLoaded = loaded;
    }

    public static boolean isInfoLoaded(InternationalDetailActivity internationalDetailActivity) {
        return internationalDetailActivity.infoLoaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.international_detail_layout);
        // Fills the @ViewInject fields from the layout, so it must run after setContentView and
        // before any field below is used.
        ViewUtils.inject(this);
        imageLoader = new BitmapUtils(this);
        initTitleBackView();
        // The "type" extra is required: categoryType is dereferenced by equals just below. A value
        // outside "1" to "4" leaves the heading as the layout defines it.
        itemCode = getIntent().getStringExtra("code");
        setTitle(getIntent().getStringExtra("name"));
        categoryType = getIntent().getStringExtra("type");
        // categoryType为栏目分类，取值1至4
        if (categoryType.equals("1")) {
            sectionTitle.setText("景点介绍");
        } else if (categoryType.equals("2")) {
            sectionTitle.setText("美食介绍");
        } else if (categoryType.equals("3")) {
            sectionTitle.setText("购物介绍");
        } else if (categoryType.equals("4")) {
            sectionTitle.setText("娱乐介绍");
        }
        // Sent last, so the heading and image loader are ready before any reply can arrive.
        getInfoRequest();
    }

    public void getInfoRequest() {
        String url = "http://api.tours.example/rest/cityCollection/getItemInfo";
        // itemCode is appended as-is with no URL encoding; a null code becomes the text "null"
        // through string concatenation.
        url += "?Bean.itemCode=" + itemCode;
        http.send(HttpMethod.GET, url, new InternationalDetailLoadCallback(this));
    }

    /**
     * Bridge to the private fill step; setBean must have been called first.
     */
    public static void callShowDetail(InternationalDetailActivity internationalDetailActivity) {
        internationalDetailActivity.initTvRightWord();
    }

    private void initTvRightWord() {
        // With a blank photo the image view keeps whatever the layout gives it.
        if (!isBlank(bean.photo)) {
            imageLoader.display(photoImage, bean.photo);
        }
        // Unlike the rows below, the intro row has no else branch: when blank it stays visible but
        // empty and gets no click toggle.
        if (!isBlank(bean.introduction)) {
            introText.setText(bean.introduction);
            // post runs the runnable later on the UI thread, after the view has had a chance to
            // lay out the new text.
            introText.post(new CollapseDescriptionRunnable(this));
            introLayout.setOnClickListener(new DescriptionToggleListener(this));
        }
        // Each remaining row follows one rule: show the text when present, otherwise set the whole
        // row GONE so it takes no space.
        if (!isBlank(bean.wayto)) {
            wayToText.setText(bean.wayto);
        } else {
            wayToLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.opentime)) {
            openTimeText.setText(bean.opentime);
        } else {
            openTimeLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.address)) {
            addressText.setText(bean.address);
        } else {
            addressLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.price)) {
            priceText.setText(bean.price);
        } else {
            priceLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.phone)) {
            phoneText.setText(bean.phone);
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.site)) {
            siteText.setText(bean.site);
        } else {
            siteLayout.setVisibility(View.GONE);
        }
        if (!isBlank(bean.tips)) {
            tipsText.setText(bean.tips);
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Treats null, whitespace-only text and the literal "null" (after trimming, case-sensitive) as
     * blank; for example " null " is blank, but "Null" is not.
     */
    private boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        String str = text.trim();
        if ((str.equals("")) || (str.equals("null"))) {
            return true;
        } else {
            return false;
        }
    }
}
