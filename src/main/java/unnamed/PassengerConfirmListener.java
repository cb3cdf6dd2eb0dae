/*
 * Confirm handler for the reminder form. When the page's progress view is showing, it checks that
 * both inputs are filled and stores them on the page as one string. It then starts
 * SendMessageTask, which reads that stored string to build its request.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.BoardingPassPage;

public class PassengerConfirmListener implements View.OnClickListener {
    private final EditText countryCodeInput;
    private final EditText mobileInput;
    final BoardingPassPage page;

    public PassengerConfirmListener(BoardingPassPage page, EditText countryCodeInput, EditText mobileInput) {
        this.page = page;
        this.countryCodeInput = countryCodeInput;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onClick(View view) {
        // Clicks made while the progress view is not shown do nothing.
        if (BoardingPassPage.getProgressView(page).isShown()) {
            String countryCode = countryCodeInput.getText().toString();
            String mobileNum = mobileInput.getText().toString();
            // The country code is checked first, so with both fields empty only fill_country_code
            // is shown.
            if (countryCode == null || countryCode.equals("")) {
                page.toastShort(R.string.fill_country_code);
            } else if (mobileNum == null || mobileNum.equals("")) {
                page.toastShort(R.string.fill_mobile_num);
            } else {
                // Stored as code, "-", number: "86" and "12345" give "86-12345". SendMessageTask
                // splits on "-" to get the two parts back.
                BoardingPassPage.setMobileNum(page, countryCode + "-" + mobileNum);
                BoardingPassPage.getProgressView(page).setVisibility(View.GONE);
                new SendMessageTask(page).execute();
            }
        }
    }
}
