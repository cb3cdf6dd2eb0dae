/*
 * Handles the expiry date picked for a credit card. The chosen day is written into the card's
 * shared Calendar and shown only if it falls after today. Otherwise the Calendar is put back to
 * its previous day and a short toast is shown.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zentevio.apps.member.activity.CreditCard;
import com.zentevio.apps.member.common.DateUtil;

import java.util.Calendar;

public class CardDatePickerListener implements DatePickerDialog.OnDateSetListener {
	final CreditCard card;

	public CardDatePickerListener(CreditCard card) {
		this.card = card;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Today is formatted as yyyy-MM-dd, and with this zero-padded form string order matches
		// date order, so compareTo below acts as a date comparison.
		String tempDate = DateUtil.format("yyyy-MM-dd", System.currentTimeMillis());
		int beforeYear = CreditCard.getCalendar(card).get(Calendar.YEAR);
		int beforeMonth = CreditCard.getCalendar(card).get(Calendar.MONTH);
		int beforeDay = CreditCard.getCalendar(card).get(Calendar.DAY_OF_MONTH);
		CreditCard.getCalendar(card).set(Calendar.YEAR, year);
		CreditCard.getCalendar(card).set(Calendar.MONTH, monthOfYear);
		CreditCard.getCalendar(card).set(Calendar.DAY_OF_MONTH, dayOfMonth);
		String selectDate = DateUtil.format("yyyy-MM-dd", CreditCard.getCalendar(card).getTimeInMillis());
		// The test is strictly greater, so today's date is rejected along with every earlier day.
		if (selectDate.compareTo(tempDate) > 0) {
			CreditCard.getValidityTimeText(card).setText(selectDate);
		} else {
			CreditCard.getCalendar(card).set(Calendar.YEAR, beforeYear);
			CreditCard.getCalendar(card).set(Calendar.MONTH, beforeMonth);
			CreditCard.getCalendar(card).set(Calendar.DAY_OF_MONTH, beforeDay);
			card.toastShort("您输入的日期不可以小于今天");
		}
	}
}
