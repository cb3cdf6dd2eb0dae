/*
 * List adapter that shows the given bank names and appends one fixed extra row after them, so
 * there is always one more row than names.
 */
package com.brilavia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 银行名称列表适配器，末尾多一项“不在受理范围内的银行”
 */
public class BankNameAdapter extends BaseAdapter {
	private Context context;
	private String[] bankNames;

	public BankNameAdapter(Context context, String[] bankNames) {
		this.context = context;
		this.bankNames = bankNames;
	}

	@Override
	public int getCount() {
		// Example: three names give four rows. Positions 0 to 2 read the array, and position 3
		// returns the fixed text.
		return bankNames.length + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < bankNames.length ? bankNames[position] : "不在受理范围内的银行";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled TextView is reused. Anything else, including null, gets a new TextView with
		// the same padding.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		textView.setPadding(20, 20, 20, 20);
		textView.setText((String) getItem(position));
		return textView;
	}
}
