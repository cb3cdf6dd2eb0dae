/*
 * Drives the general-purpose WebViewPage. It intercepts navigation, opens login, dialer, mail or
 * hotel screens for matching URLs, and sets titles, share content and header buttons from the URL
 * and the page's flag mode. shouldOverrideUrlLoading, onPageStarted and onPageFinished each call
 * updateTitleForUrl after their own title logic, so its URL rules override earlier titles. Each
 * visited URL is also added to the list from WebViewPage.initTvRightWord.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.hotel.HotelDetailsActivity;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebViewPageClient extends WebViewClient {
	final WebViewPage page;
	/**
	 * Query parameters of the last URL seen in spec mode; only that branch assigns it.
	 */
	private HashMap<String, String> urlParams;

	public WebViewPageClient(WebViewPage page) {
		this.page = page;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.e("url-----" + url);
		WebViewPage.setUrl(page, url);
		WebViewPage.initTvRightWord().add(url);
		// The relogin page is never loaded here; LoginPage opens with request code 3 instead.
		if (url.contains("ReLogin.html")) {
			Intent intent = new Intent(page, LoginPage.class);
			page.startActivityForResult(intent, 3);
			return true;
		} else {
			// In STRATEGY mode the title follows the strategyName parameter decoded as UTF-8. If
			// decoding throws, the still-encoded value is used as the title.
			if (page.flag != null && !page.flag.equals("")
					&& page.flag.equals("STRATEGY")) {
				HashMap<String, String> paramMap = WebViewPage
						.callParseQueryParams(page, url);
				String strategyName = paramMap.get("strategyName");
				if (strategyName != null && !strategyName.equals("")) {
					try {
						strategyName = URLDecoder.decode(strategyName, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					page.setTitle(strategyName);
				}
			}
			if (page.flag != null && !page.flag.equals("")
					&& page.flag.equals("spec")) {
				urlParams = WebViewPage.callParseQueryParams(page, url);
				String operType = urlParams.get("operType");
				// operType 0 or 1 sets the sale title and skipWebBack, and 2 sets the filter
				// title. Missing or other values leave the title alone.
				if (operType != null && !operType.equals("")
						&& (operType.equals("0") || operType.equals("1"))) {
					page.setTitle("特卖");
					page.skipWebBack = true;
				}
				if (operType != null && !operType.equals("")
						&& operType.equals("2")) {
					page.setTitle("筛选");
				}
			}
			// City mode ends the page at the first navigation and returns the clicked URL as
			// RESULT_OK data. Returning false lets the WebView go on with that load while the
			// activity finishes.
			if (page.flag != null && !page.flag.equals("")
					&& page.flag.equals("city")) {
				Intent intent = new Intent();
				intent.putExtra("url", url);
				page.setResult(Activity.RESULT_OK, intent);
				page.finish();
				return false;
			} else {
				if (StringUtil.valid(page.flag)
						&& page.flag.equals("HOMEPRODUCT")
						&& url.contains("hld.html")) {
					page.setTitle("产品详情");
				}
				// Containment checks mean tel: or mailto: anywhere in the URL triggers the dialer
				// or the mail app. For example, a URL with spec/hotel_url opens
				// HotelDetailsActivity with its id parameter instead of loading.
				if (url.contains("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse(url));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					page.startActivity(intent);
				} else if (url.contains("mailto:")) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					page.startActivity(intent);
				} else if (url.contains("spec/hotel_url")) {
					HashMap<String, String> paramMap = WebViewPage
							.callParseQueryParams(page, url);
					Intent intent = new Intent(page, HotelDetailsActivity.class);
					LogUtils.e(paramMap.get("id") + "-----");
					intent.putExtra("com.haihang.yizhouyou.hotel.HOTELID",
							paramMap.get("id"));
					page.startActivity(intent);
				} else {
					view.loadUrl(url);
				}
				updateTitleForUrl(url);
				// Returning true stops the WebView's own load, since each branch above already
				// handled the URL.
				return true;
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// URLs that skipped shouldOverrideUrlLoading are recorded here, and duplicates are not
		// added again.
		if (!WebViewPage.initTvRightWord().contains(url)) {
			WebViewPage.initTvRightWord().add(url);
		}
		WebViewPage.setPendingRefresh(page, false);
		// Any non-empty flag other than STRATEGY copies the WebView's title whenever it is valid.
		if (page.flag != null && !page.flag.equals("")
				&& !page.flag.equals("STRATEGY")
				&& StringUtil.valid(view.getTitle())) {
			page.setTitle(view.getTitle());
		}
		if ("STRATEGY".equals(page.flag)
				&& url.contains("strategy/index.html")) {
			page.setTitle("旅行攻略");
		}

		if (StringUtil.valid(page.flag)
				&& page.flag.equals("HOMEPRODUCT")) {
			HashMap<String, String> paramsMap = WebViewPage
					.callParseQueryParams(page, url);
			if(url.contains("hld.html") && paramsMap.get("productName") != null
					&& paramsMap.get("unitPrice") != null){
				try {
					
					ShareContent shareContent = new ShareContent();
					// Both productName and unitPrice are present here; a page without either one
					// takes the branch that disables sharing.
					String content = "旅行需要放肆价格需要克制侠客行爆款抢购优质低价不玩虚的"
							+ URLDecoder.decode(paramsMap.get("productName"),
									"UTF-8") + "仅售￥" + URLDecoder.decode(paramsMap.get("unitPrice"),
									"UTF-8")+"，细节请点击APP下载地址 http://app.travelsite.example/";
					View mBtnShare = page
							.findViewById(R.id.wap_web_share_button);
					shareContent.detail = content;
					// No image, title or link is set, so the share carries only the built text.
					shareContent.imageurl = null;
					page.uMengShare(mBtnShare, shareContent);
					page.setTitle("产品详情");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}else{
				page.inEnableShareBut();
			}
		}

		if (url.contains("strategy/index.html")) {// 如果页面是攻略首页，则显示城市选择
			HashMap<String, String> paramsMap = WebViewPage
					.callParseQueryParams(page, url);
			LogUtils.v("index=" + AppData.getCityName());
			WebViewPage.getCityView(page).setVisibility(View.VISIBLE);
			page.findViewById(R.id.tv_right_image).setVisibility(
					View.VISIBLE);
			// getShareInfo runs only when both cityId and cityCode are present. The city view and
			// right image stay visible either way.
			try {
				page.getShareInfo(paramsMap.get("cityId").toString(),
						paramsMap.get("cityCode").toString());
				LogUtils.v("cityname=" + AppData.getCityName());
			} catch (Exception e) {
				// 如果首页传过来的有cityCode和cityId
				// 则这个两个参数在页面跳转的时候不存在，会导致异常。
			}

		} else {
			// The city view and right image are hidden, and inEnableShareBut is called, only when
			// the intent has no non-empty index extra.
			if (page.getIntent().getStringExtra("index") == null
					|| page.getIntent().getStringExtra("index").equals("")) {
				WebViewPage.getCityView(page).setVisibility(View.GONE);
				page.findViewById(R.id.tv_right_image).setVisibility(
						View.GONE);
				page.inEnableShareBut();
			}
		}

		// URL title rules run before super.onPageStarted and override the view title set above.
		updateTitleForUrl(url);
		super.onPageStarted(view, url, favicon);
	}

	/**
	 * Sets titles and header buttons from the URL. The first chain is exclusive, so the first
	 * match wins. The order-mode checks below are independent, so a later match overrides an
	 * earlier one: a URL with both holiday/pay.html and pay_fail.html ends with the payment-failed
	 * title.
	 */
	private void updateTitleForUrl(String url) {
		LogUtils.v("url=" + url);
		/* 设置低价提醒页面的title start */
		if (url.contains("/ticket/my_lowPro.html")) {
			page.setTitle("我的低价提醒");
			page.disableRightButton();
			page.dismissTitleHomeView();
		} else if (url.contains("lowPro_search.html")) {
			page.setTitle("低价提醒详情");
			page.disableRightButton();
			page.dismissTitleHomeView();
		} else if (url.contains("ticket/add_lowPro.html")) {
			// 这个地方做修改提醒和添加提醒的区分
			String title = "添加低价提醒";
			// For example, add_lowPro.html?type=edit gets the edit title and no right button,
			// because that button is added only when =edit is absent.
			if (url.contains("=edit")) {
				title = "修改提醒";
			}
			page.setTitle(title);
			page.dismissTitleHomeView();
			if (!url.contains("=edit")) {
				page.enableWordRightButton(R.color.transparent, "我的提醒",
						new BackClickListener6(this));
			}
		} else if (url.contains("redbagdetail.html")) {
			page.setTitle("机票红包");
			WebViewPage.getExplainButton(page).setVisibility(View.GONE);
		} else if (url
				.contains("http://htm.travelshop.example/html/Point/redbag.html")) {
			WebViewPage
					.setExplainButton(page, (Button) page
							.findViewById(R.id.wap_web_rightbtn));
			WebViewPage.getExplainButton(page).setVisibility(View.VISIBLE);
			WebViewPage.getExplainButton(page).setText("使用规则");
			WebViewPage.getExplainButton(page).setOnClickListener(
					new RedBagRuleClickListener(this));
			page.dismissTitleHomeView();
		}
		if (StringUtil.valid(page.flag)
				&& (page.flag.equals("DUJIA_TICKET_ORDER") || page.flag
						.equals("CAR_TICKET_ORDER"))) {
			if (url.contains("/holiday/orderPaySuccess.html")) {
				page.setTitle("订单结果");
			}
			if (url.contains("holiday/orderDetail.html")) {
				page.setTitle("订单详情");
			}
			if (url.contains("holiday/pay.html")
					|| url.contains("pay_wait.htm")) {
				page.setTitle("支付方式");
			}
			if (url.contains("htm.travelsite.example/ci/holiday.php")) {
				page.setTitle("");
			}
			if (url.contains("wappaygw.alipay.com")
					|| url.contains("servlets/toalipay")
					|| url.contains("wapcashier.alipay.com")
					|| url.contains("ebspay.boc.cn")
					|| url.contains("wap.ccb.com")
					|| url.contains("netpay.cmbchina.com")
					|| url.contains("wap.95559.com.cn")) {
				page.setTitle("支付");
			}

			if (url.contains("/orderConfirm")) {
				page.setTitle("订单结果");
			}

			if (url.contains("/orderCancel.html")) {
				page.setTitle("订单结果");
			}

			if (url.contains("pay_fail.html")) {
				page.setTitle("支付失败");
			}

			if (url.contains("car/order1.html")) {
				page.setTitle("订单详情");
			}
		}

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// HOMEPRODUCT detail pages keep the fixed product title. Other HOMEPRODUCT pages, and any
		// other non-empty flag except STRATEGY, take the loaded document's title when it is valid.
		if (StringUtil.valid(page.flag)
				&& page.flag.equals("HOMEPRODUCT")) {
			if(url.contains("hld.html")){
				page.setTitle("产品详情");
			}else{
				if (StringUtil.valid(view.getTitle())) {
					page.setTitle(view.getTitle());
				}
			}
		} else if (page.flag != null && !page.flag.equals("")
				&& !page.flag.equals("STRATEGY")
				&& StringUtil.valid(view.getTitle())) {
			page.setTitle(view.getTitle());
		}
		updateTitleForUrl(url);
		// Ends any pull-to-refresh, refreshes the last-updated label and hides the loading layout.
		WebViewPage.getPullRefreshView(page).onRefreshComplete();
		WebViewPage.callUpdateLastUpdatedLabel(page);
		page.dismissLoadingLayout();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Errors also hide the loading layout so it does not stay on screen after a failed load.
		page.dismissLoadingLayout();
	}
}
