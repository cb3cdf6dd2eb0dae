/*
 * A LinearLayout that shows or hides itself as a whole; dismiss uses GONE, so the hidden view
 * takes no space in its parent's layout.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 盖在页面上的等待/弹出层：布局的根，显示与隐藏
 */
public class ProgressView extends LinearLayout {

	public ProgressView(Context context) {
		super(context);
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void dismiss() {
		setVisibility(View.GONE);
	}
}
