/*
 * Cancel handler for the reminder form on the boarding pass page. It clears the country code and
 * mobile inputs it was given and hides the page's progress view. It sends nothing and leaves the
 * page's stored mobile number as it was.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zentevio.apps.checkin.activity.BoardingPassPage;

public class PassengerCancelListener implements View.OnClickListener {
    private final EditText countryCodeInput;
    private final EditText mobileInput;
    final BoardingPassPage page;

    public PassengerCancelListener(BoardingPassPage page, EditText countryCodeInput, EditText mobileInput) {
        this.page = page;
        this.countryCodeInput = countryCodeInput;
        this.mobileInput = mobileInput;
    }

    @Override
    public void onClick(View view) {
        countryCodeInput.setText("");
        mobileInput.setText("");
        BoardingPassPage.getProgressView(page).setVisibility(View.GONE);
    }
}
