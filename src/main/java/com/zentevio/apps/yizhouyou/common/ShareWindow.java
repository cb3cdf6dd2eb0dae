/*
 * A full-screen popup with five share buttons and a cancel button. Each caller's listener tells
 * channels apart by its own button ids. The constructor looks up that id set by the listener's
 * simple class name and gives those ids to the layout's generic buttons before wiring them to the
 * listener. A listener class not in the map gets the ShareChannelClickListener set, so renaming a
 * listener class silently switches it to that default.
 */
package com.zentevio.apps.yizhouyou.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zentevio.apps.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShareWindowCloseListener;
import unnamed.ShareWindowTouchListener;

/**
 * 底部弹出的分享窗口：微信、朋友圈、新浪微博、QQ 及第五个渠道五个按钮，点击交给调用方的监听器。
 * 各调用方的监听器按自己的一组按钮id区分渠道，按钮取监听器所认的那组id。
 */
public class ShareWindow extends PopupWindow {

	/** 监听器类名 → 五个按钮的id（微信、朋友圈、新浪微博、QQ、第五个渠道） */
	private static final Map<String, int[]> BUTTON_IDS = new HashMap<String, int[]>();
	/** 第五个渠道是腾讯微博的监听器（其余为QQ空间） */
	private static final Map<String, Boolean> TENCENT_WEIBO = new HashMap<String, Boolean>();

	static {
		BUTTON_IDS.put("ShareChannelClickListener", new int[] { R.id.share_weixin, R.id.share_weixin_friends,
				R.id.share_sina, R.id.share_qq, R.id.share_qq_zone });
		BUTTON_IDS.put("ShareMenuClickListener", new int[] { R.id.weixin, R.id.weixin_firends, R.id.sina, R.id.QQ,
				R.id.QQ_blog });
		BUTTON_IDS.put("ShareItemClickListener", new int[] { R.id.weixin, R.id.pengyouquan, R.id.sina, R.id.qq,
				R.id.tengxun });
		BUTTON_IDS.put("HotelInternalDetailsActivity", new int[] { R.id.wechat, R.id.wechatCircle, R.id.sina,
				R.id.qq, R.id.tencent });
		BUTTON_IDS.put("HotelDetailsActivity", new int[] { R.id.hotelshare_weixin, R.id.hotelshare_weixin_friend,
				R.id.hotelshare_sina, R.id.hotelshare_qq, R.id.hotelshare_qzone });
		BUTTON_IDS.put("FoodDetailActivity", new int[] { R.id.iv_weichat_share, R.id.iv_weixin_circle_share,
				R.id.iv_sina_share, R.id.iv_qq_share, R.id.iv_tencent_share });
		BUTTON_IDS.put("ScenicInfoActivity", new int[] { R.id.share_wx, R.id.share_friend_circle, R.id.share_wb,
				R.id.share_qq, R.id.share_tencent_weibo });
		TENCENT_WEIBO.put("ShareItemClickListener", true);
		TENCENT_WEIBO.put("HotelInternalDetailsActivity", true);
		TENCENT_WEIBO.put("FoodDetailActivity", true);
		TENCENT_WEIBO.put("ScenicInfoActivity", true);
	}

	/**
	 * The layout's own ids for the five buttons, in the same channel order as each id set.
	 */
	private static final int[] BUTTONS = { R.id.share_window_button1, R.id.share_window_button2,
			R.id.share_window_button3, R.id.share_window_button4, R.id.share_window_button5 };

	private View menuView;

	public ShareWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		menuView = LayoutInflater.from(context).inflate(R.layout.share_window, null);
		String key = itemsOnClick.getClass().getSimpleName();
		int[] ids = BUTTON_IDS.containsKey(key) ? BUTTON_IDS.get(key) : BUTTON_IDS.get("ShareChannelClickListener");
		for (int i = 0; i < BUTTONS.length; i++) {
			// The button must be found by its layout id before setId replaces it; after the loop
			// only the new ids find it.
			Button button = (Button) menuView.findViewById(BUTTONS[i]);
			button.setId(ids[i]);
			button.setOnClickListener(itemsOnClick);
		}
		// Listeners listed in TENCENT_WEIBO get a different label on the fifth button, which is
		// found by its new id, ids[4].
		if (TENCENT_WEIBO.containsKey(key)) {
			((Button) menuView.findViewById(ids[4])).setText(R.string.share_tencent_weibo);
		}
		// Cancel keeps its layout id and gets its own close listener.
		menuView.findViewById(R.id.share_cancel).setOnClickListener(new ShareWindowCloseListener(this));
		setContentView(menuView);
		// The popup covers the whole window, and setting it focusable lets it take key and touch
		// input.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		menuView.setOnTouchListener(new ShareWindowTouchListener(this));
	}

	public static View getMenuView(ShareWindow window) {
		return window.menuView;
	}
}
