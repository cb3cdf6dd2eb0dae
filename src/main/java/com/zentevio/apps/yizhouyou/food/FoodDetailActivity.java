/*
 * Shows the detail page for one food place and lets the user call it, share it, save it as a
 * favorite or go to a booking screen. onCreate reads the food id from the intent, wires the
 * buttons and requests the detail JSON with caching on. bindDetail then fills the views from a
 * FoodDetail, and other classes reach it through updateDetail. onClick routes every tap, including
 * the share platform icons. share builds the shared text, link and image from the foodDetail
 * field, so sharing does nothing until that field is set. Both favorites and sharing send a
 * logged-out user to LoginPage first.
 */
package com.zentevio.apps.yizhouyou.food;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.FavoriteHelper;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.common.UmengLoginAndShare;
import com.zentevio.apps.yizhouyou.entity.FoodDetail;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.entity.TicketScenic;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.RequestInfo;
import com.zentevio.apps.yizhouyou.request.RequestManager;
import com.zentevio.apps.yizhouyou.scenic.widget.CallDialog;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import unnamed.FoodDetailHandler;
import unnamed.FoodDetailImageCallback;
import unnamed.FoodDetailResponseHandler;

public class FoodDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static entry that lets other classes hand a loaded FoodDetail to the private bindDetail,
	 * which does all the view binding.
	 */
	public static void updateDetail(FoodDetailActivity foodDetailActivity,
			FoodDetail foodDetailResponse) {
		foodDetailActivity.bindDetail(foodDetailResponse);
	}

	String foodId;
	/**
	 * Read by share; while it is null a share tap only closes the share window.
	 */
	public FoodDetail foodDetail;

	/**
	 * Built on the first share tap by a logged-in user and reused by every later tap.
	 */
	private ShareWindow shareWindow = null;
	private IResponse responseCallback = new FoodDetailResponseHandler(this);

	/**
	 * Handed to UmengLoginAndShare on every share call.
	 */
	private Handler shareHandler = new FoodDetailHandler(this);

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fooddetail);
		// Must run before initTvRightWord, which puts this id into the request URL; a missing
		// extra leaves it null and the URL then carries the text null.
		foodId = getIntent().getStringExtra("foodId");
		initBtnRightWord();
		initTvRightWord();
	}

	private void initTvRightWord() {
		RequestInfo requestInfo = new RequestInfo();
		// %f writes lat and lng with six decimals, so a latitude of 39.9 is sent as 39.900000.
		requestInfo.url = "http://travel.example/trip/food/detail.json"
				+ String.format("?id=%s&lat=%f&lng=%f", foodId, AppData.lat,
						AppData.lng);
		requestInfo.useCache = true;
		RequestManager.newInstance().requestData(FoodDetailActivity.this,
				requestInfo, responseCallback);
	}

	private void initBtnRightWord() {
		((Button) findViewById(R.id.btn_leftword)).setOnClickListener(this);
		Button b = (Button) findViewById(R.id.btn_rightword);
		b.setOnClickListener(this);
		// The home button keeps its click listener but is hidden from the start.
		b.setVisibility(View.INVISIBLE);
		((ImageView) findViewById(R.id.imgbtn_call)).setOnClickListener(this);
		findViewById(R.id.fooddetail_layout_phone).setOnClickListener(this);
		((ImageView) findViewById(R.id.imgbtn_order)).setImageDrawable(getResources().getDrawable(R.drawable.button_focus_book_bg));
		((ImageView) findViewById(R.id.fooddetail_fav_image)).setImageDrawable(getResources().getDrawable(R.drawable.button_focus_fav_bg));
		
		((ImageView) findViewById(R.id.imgbtn_fav)).setOnClickListener(this);
		((ImageView) findViewById(R.id.fooddetail_share)).setOnClickListener(this);

	}

	/*
	 * 接受数据，将数据付给控件进行显示
	 */
	private void bindDetail(FoodDetail fd) {

		TextView title = (TextView) findViewById(R.id.fooddetail_tv_title);
		String titleStr = fd.name;
		if (titleStr != null) {
			title.setText(titleStr);
		}
		RatingBar ratingBar = (RatingBar) findViewById(R.id.score);
		// A null or non-numeric level leaves the rating as laid out. "4.5" shows four and a
		// half stars.
		if (fd.level != null) {
			try {
				float level = Float.parseFloat(fd.level);
				ratingBar.setRating(level);
			} catch (NumberFormatException e) {
				// keep the rating as laid out
			}
		}
		TextView price = (TextView) findViewById(R.id.num);
		// A price of 0 leaves the laid-out text in place instead of showing a yen amount.
		if (fd.price != 0) {
			price.setText("\u00a5" + fd.price);
		}
		List<String> tags = fd.specials;
		// Specials are joined with no separator, so ["A","B"] shows "AB"; a null or empty list
		// shows an empty string.
		String tag = "";
		if (tags != null && tags.size() != 0) {
			tag = tags.get(0);
			for (int i = 1; i < tags.size(); i++)
				tag += tags.get(i);
		}
		TextView tv_tags = (TextView) findViewById(R.id.fooddetail_tv_teshu);
		tv_tags.setText(tag);

		ImageView icon = (ImageView) findViewById(R.id.fooddetail_iv_img);

		List<String> iconUrlList = fd.images;
		if (iconUrlList != null && iconUrlList.size() != 0) {
			// Only the first image is loaded, and default_img03 is passed to ImageUtil along with
			// it; with no images the view keeps its layout drawable.
			ImageUtil.setThumbnailView(iconUrlList.get(0), icon,
					FoodDetailActivity.this, new FoodDetailImageCallback(this, icon),
					false, R.drawable.default_img03);
		}
		TextView phoneNumber = (TextView) findViewById(R.id.fooddetail_tv_phone);
		if (fd != null) {
			phoneNumber.setText(fd.tel);
		}

		TextView fooddetail_tv_address = (TextView) findViewById(R.id.fooddetail_tv_address);
		if (fd.address != null) {
			fooddetail_tv_address.setText(fd.address);
		}
		TextView fooddetail_distance = (TextView) findViewById(R.id.fooddetail_distance);
		// The distance is printed as Java formats it between 距我 and 公里, with no rounding here.
		fooddetail_distance.setText("距我" + fd.distance + "公里");

		TextView fooddetail_tv_time = (TextView) findViewById(R.id.fooddetail_tv_time);
		if (fooddetail_tv_time != null) {
			fooddetail_tv_time.setText(fd.opentime);
		}

		// This is the same specials list used for the tags above, now driving the 特价 row.
		List<String> openInfosList = fd.specials;

 		TextView tv_tejia = (TextView) findViewById(R.id.fooddetail_tv_tejia);
 		View layout_tejia = findViewById(R.id.fooddetail_layout_tejia);
 		// With specials, the row shows the same joined text as the tags. With none, both the row
 		// and its text are GONE, so they take no space in the layout.
 		if (openInfosList != null && openInfosList.size() != 0) {
 			String openInfo = "";
 			openInfo = tags.get(0);
 			for (int i = 1; i < openInfosList.size(); i++)
 				openInfo += openInfosList.get(i);
 			layout_tejia.setVisibility(View.VISIBLE);
 			tv_tejia.setVisibility(View.VISIBLE);
 			tv_tejia.setText(openInfo);
 		} else {
 			layout_tejia.setVisibility(View.GONE);
 			tv_tejia.setVisibility(View.GONE);
 		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_order:// 预订门票
			Intent orderIntent = new Intent(FoodDetailActivity.this,
					TicketsOrderActivity.class);
			orderIntent.putExtra("com.haihang.yizhouyou.tickets.TicketScenic",
					new TicketScenic(111111, "温都水城", "AAAAA", 85, 55,
							"http://images.example/scenic/sample.jpg",
							"北京市昌平区北七家", "010-00000000",
							"http://www.baidu.com/", "http://www.baidu.com/",
							"http://www.baidu.com/"));
			startActivity(orderIntent);
			break;
		case R.id.imgbtn_call:
		case R.id.fooddetail_layout_phone:
			// The dialog gets whatever the phone view shows, so an empty tel gives it an empty
			// number.
			TextView t = (TextView) findViewById(R.id.fooddetail_tv_phone);
			CallDialog callDialog = new CallDialog(this, t.getText().toString());
			callDialog.show();
			MobclickAgent.onEvent(this, "delicacy-calling");
			break;
		case R.id.fooddetail_share:// 分享
			MemberState loginState = MemberState.current(getApplicationContext());
			AppData.getUser(this);
			if (!loginState.isLogin(this)) {
				// Same request code 1 as the favorite branch uses for its login screen.
				startActivityForResult(new Intent(this, LoginPage.class), 1);
				break;
			}
			// ShareWindow gets this activity as its second argument, and the platform icon ids are
			// handled further down in this same onClick.
			if (shareWindow == null) {
				shareWindow = new ShareWindow(this, this);
			}
			shareWindow.showAtLocation(
					(View) findViewById(R.id.fooddetail_layout_mainbg),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;

		case R.id.btn_leftword:// 返回
			finish();
			break;
		case R.id.btn_rightword:// 跳转到首页

			Intent intent = new Intent(FoodDetailActivity.this,
					TabMain.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.imgbtn_fav:// 收藏

			MemberState state = MemberState.current(getApplicationContext());
			if (state.isLogin(this)) {
				
				LogUtils.e("用户的memberid==" + memberId);

				Toast.makeText(FoodDetailActivity.this, "发送收藏请求...",
						Toast.LENGTH_LONG).show();

				// The type code 3 and the memberId go to FavoriteHelper together with the food id.
				FavoriteHelper helper = new FavoriteHelper();
				if (memberId != null)
					helper.addFav(3, foodId, memberId,
							this);
			} else {
				
				Intent i = new Intent(this, LoginPage.class);
				startActivityForResult(i, 1);
			}

			break;
		// Each platform icon maps to one SHARE_MEDIA value and goes through share.
		case R.id.iv_sina_share:
			share(SHARE_MEDIA.SINA);
			break;
		case R.id.iv_weichat_share:
			share(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.iv_qq_share:
			share(SHARE_MEDIA.QQ);
			break;
		case R.id.iv_tencent_share:
			share(SHARE_MEDIA.TENCENT);
			break;
		case R.id.iv_weixin_circle_share:
			share(SHARE_MEDIA.WEIXIN_CIRCLE);

			break;
		default:
			break;
		}

	}

	private void share(SHARE_MEDIA media) {
		// The window is closed first, even when no detail is loaded and nothing is shared.
		if (shareWindow != null) {
			shareWindow.dismiss();
		}
		if (foodDetail != null) {
			ShareContent content = new ShareContent();
			// The text is the city name directly followed by the food name. The link is built from
			// the food id, and the image is the first image, if there is one.
			content.detail = AppData.getCityName() + foodDetail.name;
			content.link = "http://travel.example/trip/common/share/f/"
					+ foodDetail.id + ".json";
			if (foodDetail.images != null && foodDetail.images.size() > 0) {
				content.imageurl = foodDetail.images.get(0);
			}
			UmengLoginAndShare.textAndPicShare(media,
					FoodDetailActivity.this, content, shareHandler);
		}
	}
}
