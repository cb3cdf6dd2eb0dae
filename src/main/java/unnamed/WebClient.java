/*
 * Routes every URL the activity's WebView tries to open. Special marker pages start native
 * screens. tel: and mailto: links go to system intents, and other pages are loaded into the same
 * view after the toolbar and title are adjusted. onPageStarted hides the header controls and sets
 * up sharing. onPageFinished picks the title, departure text and stored product or order URL from
 * the loaded URL, then ends the pull-to-refresh and hides the loading layout. The parsed query is
 * shared through the params field, alongside the activity's initialUrl, productUrl, orderUrl and
 * specFlag and the static reLoginUrl.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.SPECNEWWebViewActivity;
import com.zentevio.apps.home.activity.WebViewPage;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.international.activity.InternationalListActivity;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.utils.StringUtil;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.zentevio.apps.yizhouyou.food.FoodActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicActivity;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.HashMap;

public class WebClient extends WebViewClient {
	final SPECNEWWebViewActivity activity;
	/**
	 * Holds the query of the URL handled most recently. Each of the three callbacks overwrites it.
	 */
	private HashMap<String, String> params;

	public WebClient(SPECNEWWebViewActivity specNewWebViewActivity) {
		this.activity = specNewWebViewActivity;

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtils.e("shouldOverrideUrlLoading - " + url);
		// The marker checks below read international, homeCityCode, homeCityId and arrivalCityName
		// from this parsed query.
		params = SPECNEWWebViewActivity.parseQuery(activity, url);
		String international = params.get("international");
		String homeCityCode = params.get("homeCityCode");
		String homeCityId = params.get("homeCityId");
		String arrivalCityName = params.get("arrivalCityName");
		// Markers are matched by substring in this order, and the first one found wins. The
		// fromSpecToGl branch falls through to normal loading when international or homeCityCode
		// is not valid.
		if (url.contains("fromSpecToGl.html")) {
			if (StringUtil.valid(international)
					&& StringUtil.valid(homeCityCode)) {
				// An international value of "0" selects the domestic path. Any other value,
				// including one that only passes StringUtil.valid, takes the international path.
				if ("0".equals(international)) {
					// Takes the first city in AppData.gonglueCitysBeans whose code matches. With
					// no match, a toast is shown and the URL is consumed.
					for (int i = 0; i < AppData.gonglueCitysBeans.size(); i++) {
						GbsCityQueryBean bean = AppData.gonglueCitysBeans
								.get(i);
						if (homeCityCode.equals(bean.getCityCode())) {
							Intent intent = new Intent(activity,
									WebViewPage.class);
							StringBuilder urlBuilder = new StringBuilder(
									"http://web.travelapp.example/html/strategy/index.html?cityId=");
							urlBuilder.append(bean.getId());
							urlBuilder.append("&cityName=");
							urlBuilder.append(bean.getCityName());
							urlBuilder.append("&cityCode=");
							urlBuilder.append(homeCityCode);
							String strategyUrl = urlBuilder.toString();
							intent.putExtra("flag", "STRATEGY");
							intent.putExtra("URL", strategyUrl);
							Log.v("strategyUrl", strategyUrl);
							intent.putExtra("TITLE",
									activity.getString(R.string.guide));
							activity.startActivity(intent);
							MobclickAgent.onEvent(activity, "home-strategy");
							return true;
						}
					}
					return showNoCityToast("fromSpecToGl");
				} else {
					// The international path needs no city lookup: the strategy URL is built
					// directly from homeCityId and arrivalCityName in the query.
					Intent intent = new Intent(activity, WebViewPage.class);
					StringBuilder urlBuilder = new StringBuilder(
							"http://web.travelapp.example/html/strategy/index.html?cityId=");
					urlBuilder.append(homeCityId);
					urlBuilder.append("&cityName=");
					urlBuilder.append(arrivalCityName);
					urlBuilder.append("&cityCode=");
					urlBuilder.append(homeCityCode);
					String strategyUrl = urlBuilder.toString();
					intent.putExtra("flag", "STRATEGY");
					intent.putExtra("URL", strategyUrl);
					Log.v("strategyUrl_internation", strategyUrl);
					intent.putExtra("TITLE", activity.getString(R.string.guide));
					activity.startActivity(intent);
					MobclickAgent.onEvent(activity, "home-strategy");
					return true;
				}
			}
		} else if (url.contains("fromSpecToJd.html")) {
			// This branch does no validity check. A missing international parameter is not "0", so
			// it opens the international list with type "1".
			Intent intent = new Intent();
			if ("0".equals(international)) {
				// 国内旅游景点
				intent.setClass(activity, ScenicActivity.class);
				intent.putExtra("CITYID", homeCityCode);
			} else {
				// 国际旅游景点
				intent.setClass(activity, InternationalListActivity.class);
				intent.putExtra("type", "1");
				intent.putExtra("title", "景点");
				intent.putExtra("CITYID", homeCityCode);
			}
			activity.startActivity(intent);
			MobclickAgent.onEvent(activity, "home-scenicspot");
			return true;
		} else if (url.contains("fromSpecToFood.html")) {
			Intent intent = new Intent();
			// The same split as the scenic branch applies: "0" opens FoodActivity, and anything
			// else opens the international list with type "2".
			if ("0".equals(international)) {
				intent.setClass(activity, FoodActivity.class);
				intent.putExtra("CITYID", homeCityCode);
			} else {
				intent.setClass(activity, InternationalListActivity.class);
				intent.putExtra("type", "2");
				intent.putExtra("title", "美食");
				intent.putExtra("CITYID", homeCityCode);
				MobclickAgent.onEvent(activity, "home-delicacy");
			}
			activity.startActivity(intent);
			return true;
		} else if (url.contains("fromSpecToShopping.html")) {
			Intent intent = new Intent();
			// The domestic case has no native screen, so it shows a toast and consumes the URL.
			if ("0".equals(international)) {
				return showNoCityToast("fromSpecToShopping");
			} else {
				intent.setClass(activity, InternationalListActivity.class);
				intent.putExtra("type", "3");
				intent.putExtra("title", "购物");
				intent.putExtra("CITYID", homeCityCode);
				activity.startActivity(intent);
				return true;
			}
		} else if (url.contains("fromSpecToAmu.html")) {
			Intent intent = new Intent();
			if ("0".equals(international)) {
				return showNoCityToast("fromSpecToAmu");
			} else {
				intent.setClass(activity, InternationalListActivity.class);
				intent.putExtra("type", "4");
				intent.putExtra("title", "娱乐");
				intent.putExtra("CITYID", homeCityCode);
				activity.startActivity(intent);
				return true;
			}
		}

		// Each URL containing "index.html" becomes the new initialUrl. Leaving the destination
		// list page for any other URL first reloads that stored index URL.
		if (url.contains("index.html")) {
			activity.initialUrl = url;
		} else {
			if (SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("destinationList.html")) {
				SPECNEWWebViewActivity.getWebView(activity).loadUrl(activity.initialUrl);
			}
		}
		// The order result page hides the toolbar, shows the home title view and sets specFlag.
		// The order list page shows the toolbar and makes it go back in the WebView through
		// BackClickListener7.
		if (url.contains("holiday/order_scuess.html")) {
			activity.toolbar.setVisibility(View.GONE);
			activity.initTitleHomeView();
			activity.setTitle("订单结果");
			activity.specFlag = true;
		} else if (url.contains("holiday/order_list.html")) {
			activity.toolbar.setVisibility(View.VISIBLE);
			activity.toolbar.setOnClickListener(new BackClickListener7(this));
			activity.setTitle("度假订单");
			activity.specFlag = false;
		}
		// Phone and mail links go to the system dialer or mail intent and are not loaded in the
		// WebView. The ReLogin branch opens LoginPage with request code 1 and does not load the
		// URL either.
		if (url.contains("tel:")) {
			Intent intent = new Intent("android.intent.action.DIAL",
					Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} else if (url.contains("mailto:")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			activity.startActivity(intent);
		} else if (url.contains("hld.html")) {
			// With the flag2 extra present, a fixed text share with no image is offered instead of
			// requesting the product's share data.
			if (activity.getIntent().getStringExtra("flag2") != null) {
				ShareContent shareContent = new ShareContent();
				View iconShareView = activity
						.findViewById(R.id.share_addtravel);
				shareContent.imageurl = null;
				shareContent.detail = "旅行需要放肆，价格需要克制；乐途度假产品爆款抢购，优质价低不玩虚的。点击下载乐途客户端http://app.travelapp.example/";
				activity.uMengShare(iconShareView, shareContent);
			} else {
				handleProductDetail(url);
			}
			view.loadUrl(url);
		} else if (url.contains("ReLogin.html")) {
			Intent intent = new Intent(activity, LoginPage.class);
			activity.startActivityForResult(intent, 1);
		} else {
			view.loadUrl(url);
		}
		if (url.contains("holiday/order_list.html")) {
			activity.setTitle("度假订单");
		}
		if (url.contains("holiday/orderDetail.html")) {
			activity.setTitle("订单详情");
		}
		if (url.contains("holiday/pay.html")) {
			activity.setTitle("支付方式");
		}
		// These title settings only last until the page callbacks run, because onPageStarted and
		// onPageFinished set their own titles.
		updateTitleForUrl(url);
		// Returning true on every path stops the WebView from navigating by itself. Each page load
		// comes from a view.loadUrl call in this method.
		return true;
	}

	private void applyParams(HashMap<String, String> queryParams, String url) {
	}

	/**
	 * Example: "fromSpecToGl" gives "当前城市没有相关攻略信息". A key with no label leaves the gap empty.
	 */
	private boolean showNoCityToast(String url) {
		StringBuilder sb = new StringBuilder("当前城市没有相关");
		sb.append(getCityLabel(url)).append("信息");
		activity.toastShort(sb.toString());
		return true;
	}

	/**
	 * Keys are tested in order by substring, and an unmatched key returns "". Only the three keys
	 * passed by shouldOverrideUrlLoading are ever used.
	 */
	private String getCityLabel(String url) {
		String label = "";
		if (url.contains("fromSpecToGl")) {
			label = "攻略";
		} else if (url.contains("fromSpecToShopping")) {
			label = "购物";
		} else if (url.contains("fromSpecToAmu")) {
			label = "娱乐";
		}
		return label;
	}

	/**
	 * 处理产品详情的分享界面
	 */
	private void handleProductDetail(String url) {
		// From shouldOverrideUrlLoading this is only reached for hld.html, so the else branch runs
		// only from onPageStarted. Any exception during parsing or the request is printed, and the
		// title is then left unchanged.
		if (url.contains("hld.html")) {
			try {
				HashMap<String, String> params = SPECNEWWebViewActivity.parseQuery(activity, url);
				LogUtils.v("pid" + params.get("productId"));
				// The productId query value goes to the share request, whose reply is handled by
				// ShareRequestCallback.
				SPECNEWWebViewActivity.requestProductShare(activity, params.get("productId"));
				activity.setTitle("产品详情");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.inEnableShareBut();
		}

	}

	/**
	 * 根据特定的url更新title
	 */
	private void updateTitleForUrl(String url) {
		// Called from shouldOverrideUrlLoading, onPageStarted and onPageFinished, so each URL can
		// set its title up to three times. Checks run in order, and the last one that matches sets
		// the title.
		LogUtils.v("url=" + url);
		// Any URL with a "url=" parameter is kept in the static reLoginUrl. It stays there until
		// another such URL replaces it.
		if (url.contains("url=")) {
			SPECNEWWebViewActivity.reLoginUrl = url;
		}
		LogUtils.v("urltemp=" + SPECNEWWebViewActivity.reLoginUrl);
		if (url.contains("/ci/holiday.php")) {
			activity.setTitle("");
		}
		// The second clause accepts only the first three patterns of the first clause, so only
		// those three set the title "支付".
		if (((url.contains("wappaygw.alipay.com")) // 支付宝支付的接口
				|| url.contains("servlets/toalipay")
				|| url.contains("wapcashier.alipay.com")
				|| (url.contains("ebspay.boc.cn")) // 中国银行接口
				|| url.contains("wap.ccb.com") // 中国建设银行接口
				|| url.contains("netpay.cmbchina.com") // 招商银行
		|| url.contains("wap.95559.com.cn")) // 交通银行

				&& (url.contains("wappaygw.alipay.com")
						|| url.contains("servlets/toalipay") || url
							.contains("wapcashier.alipay.com"))) // 保留支付宝的接口
		{
			activity.setTitle("支付");
		}
		if (url.contains("/orderConfirm")) {
			activity.setTitle("订单结果");
		}
		if (url.contains("/orderCancel.html")) {
			activity.setTitle("订单结果");

		}
		// The payment success page also hides the toolbar and shows the home title view.
		if (url.contains("order_pay_success")) {
			activity.setTitle("支付成功");
			activity.toolbar.setVisibility(View.GONE);
			activity.initTitleHomeView();

		}
		if (url.contains("/html/holiday/pay_fail.html")) {
			activity.setTitle("支付失败");
		}
		if (url.contains("/holiday/coupon_new.html")) {
			activity.setTitle("使用代金券");
		}
		if (url.contains("/holiday/coupon_add.html")) {
			activity.setTitle("添加代金券");
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		SPECNEWWebViewActivity.updateTitleViews(activity);
		LogUtils.e("onPageFinished - " + url);
		// "度假" is the default title. The checks below run in order, and the last one that matches
		// replaces it.
		activity.setTitle("度假");
		params = SPECNEWWebViewActivity.parseQuery(activity, url);
		String operType = params.get("operType");
		if (operType != null && !operType.equals("")) {
			if (operType.equals("0") || operType.equals("1")) {
				activity.setTitle("度假");
			}
		}

		// For example, cityName=New%20York is decoded to "New York" and becomes the title. The
		// page URL is also kept as productUrl.
		if (url.contains("destinationList.html")) {
			// 显示目的城市
			HashMap<String, String> params = SPECNEWWebViewActivity.parseQuery(activity, url);
			if (params.get("cityName") != null
					&& !params.get("cityName").equals("")) {
				String departure = URLDecoder.decode(params.get("cityName"));
				activity.setTitle(departure);
			}
			activity.productUrl = url;
		}

		// On the index page, the decoded cityName becomes the departure view's text rather than
		// the title.
		if (url.contains("index.html")) {
			// 显示出发地
			HashMap<String, String> params = SPECNEWWebViewActivity.parseQuery(activity, url);
			if (params.get("cityName") != null
					&& !params.get("cityName").equals("")) {
				SPECNEWWebViewActivity.getDepartureView(activity).setText(URLDecoder.decode(params
						.get("cityName")));
			}
		}

		if (url.contains("searchList.html")) {
			// 搜索结果
			HashMap<String, String> params = SPECNEWWebViewActivity.parseQuery(activity, url);
			if (params.get("cityName") != null
					&& !params.get("cityName").equals("")) {
				SPECNEWWebViewActivity.getDepartureView(activity).setText(URLDecoder.decode(params
						.get("cityName")));
			}
			activity.productUrl = url;
		}

		// For example, the list opened by DepartureClickListener carries cityType=0 and gets the
		// title "出发地选择". Any other cityList URL gets "目的地选择".
		if (url.contains("cityList.html")) {
			if (url.contains("cityType=0")) {
				// 显示出发地的标题
				activity.setTitle("出发地选择");
			} else {
				activity.setTitle("目的地选择");
			}
		}
		// 产品搜索
		if (url.contains("search.html")) {
			activity.setTitle("产品搜索");
		}
		// 筛选
		if (url.contains("paramSelection.html")) {
			activity.setTitle("筛选");
		}

		if (url.contains("holiday/order_scuess.html")) {
			activity.setTitle("订单结果");
			activity.initTitleHomeView();
			activity.toolbar.setVisibility(View.GONE);
		}
		if (url.contains("holiday/order_list.html")) {
			activity.setTitle("度假订单");
			activity.dismissTitleHomeView();
		}
		if (url.contains("holiday/orderDetail.html")) {
			activity.setTitle("订单详情");
		}
		if (url.contains("holiday/pay.html")) {
			activity.setTitle("支付方式");
		}
		// This runs before the hld, order and person checks, so their titles take precedence over
		// any set here.
		updateTitleForUrl(url);
		// The product detail URL is stored as orderUrl along with its title.
		if (url.contains("hld.html")) {
			activity.orderUrl = url;
			activity.setTitle("产品详情");
		}

		if (url.contains("order.html")) {
			activity.setTitle("订单填写");
		}

		if (url.contains("add_sh_person_test.html")) {
			activity.setTitle("选择出游人");
		}
		if (url.contains("coupon.html")) {
			activity.setTitle("使用优惠券");
		}

		if (url.contains("add_edit_person.html")) {
			if (url.contains("addEdit=add")) {
				activity.setTitle("添加出游人");
			}
		}

		if (url.contains("add_edit_person.html")) {
			if (url.contains("addEdit=edit")) {
				activity.setTitle("编辑出游人");
			}
		}

		// An order.html URL with jumpFlag, while the WebView's current URL has no operType,
		// replaces "订单填写" with "报销凭证".
		if (url.contains("order.html")) {
			if (url.contains("jumpFlag")&& !SPECNEWWebViewActivity.getWebView(activity).getUrl().contains("operType")) {
				activity.setTitle("报销凭证");
			}
		}

		// These steps run for every finished page, whatever the URL, and end the refresh and
		// loading states.
		SPECNEWWebViewActivity.getRefreshView(activity).onRefreshComplete();
		SPECNEWWebViewActivity.updateRefreshLabel(activity);
		activity.dismissLoadingLayout();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		// Runs before loading starts. It hides the departure view and the location and filter
		// buttons for every page, then sets up sharing and the title for the new URL.
		params = SPECNEWWebViewActivity.parseQuery(activity, url);
		LogUtils.e("onPageStarted - " + url);
		activity.setTitle("度假");
		SPECNEWWebViewActivity.getDepartureView(activity).setVisibility(View.GONE);
		SPECNEWWebViewActivity.getLocationButton(activity).setVisibility(View.GONE);
		SPECNEWWebViewActivity.getFilterButton(activity).setVisibility(View.GONE);

		// As in shouldOverrideUrlLoading, the flag2 extra means a fixed text share. Without it,
		// hld.html pages request product share data and any other page calls inEnableShareBut.
		if (activity.getIntent().getStringExtra("flag2") != null) {
			ShareContent shareContent = new ShareContent();
			View iconShareView = activity
					.findViewById(R.id.share_addtravel);
			shareContent.detail = "旅行需要放肆，价格需要克制；乐途度假产品爆款抢购，优质价低不玩虚的。点击下载乐途客户端http://app.travelapp.example/";
			shareContent.imageurl = null;
			activity.uMengShare(iconShareView, shareContent);
		} else {
			handleProductDetail(url);
		}
		updateTitleForUrl(url);
		// The base class is called last, after the title and share state are set.
		super.onPageStarted(view, url, favicon);
	}


}
