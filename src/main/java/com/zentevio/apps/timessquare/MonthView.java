/*
 * Builds a calendar month view in code and then fills it. create lays out a centred title, a
 * weekday header row and an empty grid. init fills the grid with one row per week from prebuilt
 * cell descriptors. A day's text is its number plus an optional price, looked up by the day
 * formatted as yyyy-MM-dd. Clicks on days of the shown month go to the Listener given at creation.
 */
package com.zentevio.apps.timessquare;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.MonthDescriptor;

/**
 * 一个月的日历：标题、星期行和最多六行日期格子。格子显示日号和当天的最低价（有的话）。
 */
public class MonthView extends LinearLayout {

	public interface Listener {
		void handleClick(MonthCellDescriptor cell);
	}

	private TextView title;
	private LinearLayout grid;
	private Listener listener;
	private Map<String, String> prices;
	/**
	 * Fixed to Locale.US so the key text does not change with the device locale, and keys in the
	 * prices map must use the same yyyy-MM-dd pattern.
	 */
	private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	public MonthView(Context context) {
		super(context);
	}

	public static MonthView create(Context context, ViewGroup parent, LayoutInflater inflater,
			DateFormat weekdayNameFormat, Listener listener, Calendar today, Map<String, String> prices) {
		MonthView view = new MonthView(context);
		view.setOrientation(VERTICAL);
		view.listener = listener;
		view.prices = prices;
		view.title = new TextView(context);
		view.title.setGravity(Gravity.CENTER);
		view.addView(view.title);
		LinearLayout header = new LinearLayout(context);
		// Works on a clone so that moving the day of week does not change the caller's calendar.
		Calendar cal = (Calendar) today.clone();
		int firstDayOfWeek = cal.getFirstDayOfWeek();
		// Walks seven days from the calendar's first day of week, so the header order follows that
		// setting.
		for (int c = 0; c < 7; c++) {
			cal.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + c);
			header.addView(view.newCell(weekdayNameFormat.format(cal.getTime())));
		}
		view.addView(header);
		view.grid = new LinearLayout(context);
		view.grid.setOrientation(VERTICAL);
		view.addView(view.grid);
		return view;
	}

	private TextView newCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setGravity(Gravity.CENTER);
		cell.setText(text);
		// A width of 0 with weight 1 gives each of the seven cells in a row an equal share of the
		// width.
		cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}

	public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells) {
		title.setText(month.getLabel());
		// Clears earlier rows so init can be called again to show another month.
		grid.removeAllViews();
		for (List<MonthCellDescriptor> week : cells) {
			LinearLayout row = new LinearLayout(getContext());
			for (final MonthCellDescriptor cell : week) {
				// Days from adjacent months stay blank and get no click listener.
				String text = "";
				if (cell.isCurrentMonth()) {
					text = String.valueOf(cell.getValue());
					// prices may be null, and a missing or empty price leaves only the day number.
					// For example, value 5 with price "320" shows "5", a newline, then "¥320".
					String price = prices == null ? null : prices.get(dayFormat.format(cell.getDate()));
					if (price != null && price.length() > 0) {
						text += "\n¥" + price;
					}
				}
				TextView tv = newCell(text);
				tv.setEnabled(cell.isSelectable());
				tv.setTextColor(cell.isSelectable() ? Color.BLACK : Color.LTGRAY);
				// Selected styling wins over between, so a cell that is both gets only the
				// selected colours.
				if (cell.isSelected()) {
					tv.setBackgroundColor(0xFFE60012);
					tv.setTextColor(Color.WHITE);
				} else if (cell.isBetween()) {
					tv.setBackgroundColor(0xFFFFE4E1);
				}
				if (cell.isCurrentMonth()) {
					tv.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// listener may be null, and then clicks do nothing.
							if (listener != null) {
								listener.handleClick(cell);
							}
						}
					});
				}
				row.addView(tv);
			}
			grid.addView(row);
		}
	}
}
