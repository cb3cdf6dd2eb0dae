/*
 * Calls FlightDynamicIndexPage.checkSearchBtnState after each change to the watched text. The
 * other two callbacks do nothing, so the check runs once per edit, after the text is updated.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.flightDynamic.activity.FlightDynamicIndexPage;

/**
 * 航班号输入变化时刷新查询按钮状态
 */
public class FlightNoTextWatcher implements TextWatcher {
	final FlightDynamicIndexPage page;

	public FlightNoTextWatcher(FlightDynamicIndexPage page) {
		this.page = page;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		page.checkSearchBtnState();
	}
}
