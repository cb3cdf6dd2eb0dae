/*
 * Shows a full-width popup whose content is an inflated layout with three action buttons and a
 * dismiss button. The three action buttons share the caller's one click listener, while the
 * dismiss button gets a PicturePopupDismissListener built around this popup. Size, focus,
 * animation and an opaque black background are all fixed in the constructor, and showAtLocation
 * only forwards to PopupWindow.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zentevio.apps.R;

import unnamed.PicturePopupDismissListener;

public class PicturePopupWindow extends PopupWindow {

	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private Button dismissButton;
	private View contentView;
	public PicturePopupWindow(Activity context,OnClickListener itemsOnClick){
		this(context,itemsOnClick,true);
	}
	public PicturePopupWindow(Activity context,OnClickListener itemsOnClick,boolean addCamera) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        contentView = inflater.inflate(R.layout.hotel_view_order_picture, null);
	        
		firstButton = (Button) contentView.findViewById(R.id.btn_first);
		// The same listener is set on all three buttons, so it must tell them apart by the clicked
		// view's id.
		firstButton.setOnClickListener(itemsOnClick);

		secondButton = (Button) contentView.findViewById(R.id.btn_second);
		secondButton.setOnClickListener(itemsOnClick);
		
		thirdButton = (Button) contentView.findViewById(R.id.btn_third);
		thirdButton.setOnClickListener(itemsOnClick);
		
		dismissButton = (Button) contentView.findViewById(R.id.btn_Dismiss);
		dismissButton.setOnClickListener(new PicturePopupDismissListener(this));

	        
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup receives key input such as back.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopText_Ainm);
		ColorDrawable dw = new ColorDrawable(0xFF000000);
		this.setBackgroundDrawable(dw);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);

	}
}
