/*
 * Lists three group numbers and copies one to the clipboard when its row is tapped. The layout
 * comes from @ContentView, applied by ViewUtils.inject, and @OnClick binds copy to the three rows.
 * Each tap maps the row id to a fixed number string, puts it on the system clipboard as plain text
 * and shows a toast. The clipboard manager is fetched once in onCreate, so it has to be set before
 * any tap arrives.
 */
package com.zentevio.apps.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.member_setting_qzone)
public class SettingQzoneActivity extends BaseActivity {
    private ClipboardManager clipboardManager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// There is no setContentView call here; this inject call applies the @ContentView layout,
		// so it runs before the title setup.
		ViewUtils.inject(this);
		
		// 设置标题
		setTitle("加入侠客行活动QQ群");
		// 初始化标题返回按钮
		initTitleBackView();
		
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@OnClick(value = { R.id.setting_qq_group1, R.id.setting_qq_group2, R.id.setting_qq_group3 })
	public void copy(View view) {
		CharSequence label = "label";
		String text = "";

		// Maps the tapped row to its number. Any other id leaves text empty, and the copy and
		// toast still happen.
		switch (view.getId()) {
		case R.id.setting_qq_group1:
			text = "100000001";
			break;
		case R.id.setting_qq_group2:
			text = "100000002";
			break;
		case R.id.setting_qq_group3:
			text = "100000003";
			break;
		default:
			break;
		}
		LogUtils.v(text);
		// label is only a description for the clip; the text is what gets pasted.
		ClipData clip = ClipData.newPlainText(label, text);
		clipboardManager.setPrimaryClip(clip);
		toastShort("已复制到剪切板");
	}
}
