/*
 * Form for entering a birth year and month, with a hint whose first four characters are red. The
 * next button checks that the year has four digits and the month is a number from 1 to 12, and
 * shows an error toast when either check fails.
 */
package com.zentevio.apps.member.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Calendar;

/**
 * 设置生日
 *
 */
@ContentView(R.layout.ac_member_changedob)
public class MemberChangeDOBPage extends BaseActivity {

	@ViewInject(R.id.et_cdob_year)
	private TextView yearText;

	@ViewInject(R.id.et_cdob_month)
	private TextView monthText;

	@ViewInject(R.id.et_revise_top_word)
	private TextView hintText;

	private Calendar calendar = null;

	public View createContentView() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle(R.string.revise);
		initTitleBackView();
		initTvRightWord();
	}

	private void initTvRightWord() {
		SpannableStringBuilder spanStr = new SpannableStringBuilder(
				getString(R.string.must_fill_in));
		ForegroundColorSpan fColorSpan = new ForegroundColorSpan(Color.RED);
		// Colours characters 0 to 3, so must_fill_in needs at least four characters or setSpan
		// throws.
		spanStr.setSpan(fColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintText.setText(spanStr);
	}

	@OnClick(R.id.bt_changedob_next)
	public void nextBtn(View v) {
		String year, month;
		year = yearText.getText().toString();
		month = monthText.getText().toString();

		// The error shows when either the year or the month is not a valid value; otherwise the
		// click does nothing more.
		if (!validYear(year) || !validMonth(month)) {
			toastShort(R.string.passwrod_error);
		}
	}

	private boolean validYear(String year) {
		// Needs exactly four digits, with no range check, so "0999" passes and "99" fails.
		return year.matches("\\d{4}");
	}

	private boolean validMonth(String month) {
		// The regex runs before parseInt so that parseInt never sees non-digits. "07" gives 7 and
		// passes, while "00" gives 0 and fails the range check.
		if (!month.matches("\\d{1,2}")) {
			return false;
		}
		int m = Integer.parseInt(month);
		return m >= 1 && m <= 12;
	}
}
