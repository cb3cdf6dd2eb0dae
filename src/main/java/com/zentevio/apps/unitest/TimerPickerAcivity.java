/*
 * Lets the user pick a time of day on two cyclic wheels and returns it as text. setupWheels parses
 * the incoming TIMER_ARGUMENT_TAG string, or the current time when that string is missing, blank
 * or "--:--". It then builds zero-padded hour and minute labels and selects the matching
 * positions. OK reads the selected positions back through the same arrays and returns
 * "hour:minute" under TIMER_VALUE_TAG with RESULT_OK, while cancel returns RESULT_CANCELED with no
 * data. hourType is read both when building and when answering, so it must not change between the
 * two.
 */
package com.zentevio.apps.unitest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentevio.apps.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimerPickerAcivity extends Activity {
	public static final String TIMER_ARGUMENT_TAG = "TIMER_ARGUMENT_TAG";
	public static final String TIMER_VALUE_TAG = "TIMER_VALUE_TAG";
	/**
	 * xUtils fills these fields in ViewUtils.inject, which onCreate calls after setContentView, so
	 * they are null before that point.
	 */
	@ViewInject(R.id.timer_hour)
	private WheelView hourWheel;
	@ViewInject(R.id.timer_minute)
	private WheelView minuteWheel;
	@ViewInject(R.id.popup_timer_cancel)
	private Button cancelButton;
	@ViewInject(R.id.popup_timer_ok)
	private Button confirmButton;
	// 12-24小时显示
	private HourType hourType = HourType.HOUR_24_FORMAT;
	String hours24[] = null;
	String hours12[] = null;
	String minutes[] = null;

	enum HourType {
		HOUR_24_FORMAT, HOUR_12_FORMT
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer_wheel);
		// Injection must come before setupWheels, which uses the wheels.
		ViewUtils.inject(this);
		setupWheels();
	}

	private void setupWheels() {
		String argument = getIntent().getStringExtra(TIMER_ARGUMENT_TAG);
		if (argument == null || argument.trim().length() == 0 || argument.equals("--:--")) {
			SimpleDateFormat format = (java.text.SimpleDateFormat) DateFormat.getDateInstance(
					DateFormat.FULL, Locale.ENGLISH);
			// The pattern HH:mm gives a 24-hour time with two-digit fields, e.g. 9:05 pm becomes
			// "21:05", matching the format parsed below.
			format.applyPattern("HH:mm");
			argument = format.format(new Date(System.currentTimeMillis()));
			LogUtils.d(argument);
		}

		// This expects two hour digits, one separator and then the minutes, so "07:30" splits into
		// "07" and "30".
		String time[] = new String[] { argument.substring(0, 2), argument.substring(3) };
		LogUtils.d("[" + argument + "]hour=" + time[0] + ",mins=" + time[1] + ",hourIndex="
				+ findIndex(time[0], hours24, true));
		hourWheel.setCyclic(true);
		hourWheel.setLabel("时");
		hours24 = new String[24];
		for (int i = 0; i < hours24.length; i++) {
			if (i < 10) {
				hours24[i] = "0".concat(String.valueOf(i));
			} else
				hours24[i] = String.valueOf(i);
		}
		if (hourType == HourType.HOUR_24_FORMAT) {
			hourWheel.setAdapter(new ArrayWheelAdapter<String>(hours24));
			hourWheel.setCurrentItem(findIndex(time[0], hours24, true));
		} else {
			hours12 = new String[12];
			// Copies hours24 entries 1 through 12, so the 12-hour wheel shows "01" to "12".
			System.arraycopy(hours24, 1, hours12, 0, hours12.length);
			hourWheel.setAdapter(new ArrayWheelAdapter<String>(hours12));
			// An hour such as "13" or "00" does not appear in hours12, so findIndex returns -1
			// here.
			hourWheel.setCurrentItem(findIndex(time[0], hours12, true));
		}

		minutes = new String[60];
		for (int i = 0; i < minutes.length; i++) {
			if (i < 10) {
				minutes[i] = "0".concat(String.valueOf(i));
			} else
				minutes[i] = String.valueOf(i);
		}

		minuteWheel.setAdapter(new ArrayWheelAdapter<String>(minutes));
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel("分");
		minuteWheel.setCurrentItem(findIndex(time[1], minutes, true));
		int spSize = getResources().getDimensionPixelSize(R.dimen.wheel_view_content_size);
		// The size is a dimension resource in pixels, and both wheels get the same value through
		// their TEXT_SIZE field.
		hourWheel.TEXT_SIZE = spSize;
		minuteWheel.TEXT_SIZE = spSize;
	}

	/**
	 * 
	 * @param item
	 *            要查找的内容
	 * @return 如果item存在，返回 item的序号，否则返回-1
	 */
	private int findIndex(String item, String src[], boolean ignoreCase) {
		// Returns -1 for null input, and also after the loop when nothing matches.
		if (item == null || src == null) {
			return -1;
		}
		for (int i = 0; i < src.length; i++) {
			if (ignoreCase) {
				if (item.equals(src[i])) {
					return i;
				}
			} else {
				if (item.equalsIgnoreCase(src[i])) {
					return i;
				}
			}
		}

		return -1;
	}

	@OnClick({ R.id.popup_timer_cancel, R.id.popup_timer_ok })
	private void onPickerButtonClick(View button) {
		if (button.getId() == R.id.popup_timer_cancel) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (R.id.popup_timer_ok == button.getId()) {
			Intent intent = new Intent();
			// Positions map back through the same array that fed the adapter, e.g. hour item 7 and
			// minute item 5 give "07:05".
			if (hourType == HourType.HOUR_24_FORMAT)
				intent.putExtra(TIMER_VALUE_TAG, hours24[hourWheel.getCurrentItem()] + ":"
						+ minutes[minuteWheel.getCurrentItem()]);
			else
				intent.putExtra(TIMER_VALUE_TAG, hours12[hourWheel.getCurrentItem()] + ":"
						+ minutes[minuteWheel.getCurrentItem()]);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	public void setTimerFormat(HourType type) {
		this.hourType = type;
	}

	public HourType getTimerFormat() {
		return this.hourType;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
