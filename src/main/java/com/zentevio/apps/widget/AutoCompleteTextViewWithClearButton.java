/*
 * Composite input built in code: a single-line AutoCompleteTextView that takes all spare width,
 * with a clear button to its right that starts hidden. A text watcher and a click listener receive
 * this container, and the static getters expose the private field and button outside the class.
 */
package com.zentevio.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;


import unnamed.ClearButtonClickListener;
import unnamed.ClearButtonTextWatcher;

/**
 * An AutoCompleteTextView with a clear button that shows while the field has text.
 */
public class AutoCompleteTextViewWithClearButton extends LinearLayout {

	private AutoCompleteTextView textView;
	private ImageButton clearButton;

	public AutoCompleteTextViewWithClearButton(Context context) {
		this(context, null);
	}

	public AutoCompleteTextViewWithClearButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		textView = new AutoCompleteTextView(context);
		textView.setSingleLine(true);
		// A width of 0 with weight 1 lets the field fill what the button's own width leaves of the
		// row.
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		clearButton = new ImageButton(context);
		clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		// GONE rather than INVISIBLE, so the hidden button takes no space and the field uses the
		// full width.
		clearButton.setVisibility(View.GONE);
		addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView.addTextChangedListener(new ClearButtonTextWatcher(this, 0));
		clearButton.setOnClickListener(new ClearButtonClickListener(this));
	}

	/**
	 * Returns the same field as getTextView, but as an instance method.
	 */
	public AutoCompleteTextView getTvContext() {
		return textView;
	}

	public static AutoCompleteTextView getTextView(AutoCompleteTextViewWithClearButton view) {
		return view.textView;
	}

	public static ImageButton getClearButton(AutoCompleteTextViewWithClearButton view) {
		return view.clearButton;
	}
}
