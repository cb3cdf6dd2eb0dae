/*
 * Routes every click on the check-in screen by view id. It switches between the form tab and the
 * other-airlines tab, opens the departure airport and other-airlines pages, fetches or toggles the
 * check-in conditions text, validates and submits the form, and shows the area code panel. All
 * state lives in the activity and is reached through its static accessors, while network work is
 * handed to the task classes.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInActivity;
import com.zentevio.apps.checkin.activity.CheckInDepartAirportListPage;
import com.zentevio.apps.checkin.activity.CheckInOrtherAirlinesListPage;

public class CheckInClickListener implements OnClickListener {

	public CheckInClickListener(CheckInActivity activity2) {
		this.activity = activity2;
	}

	final CheckInActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button: // show the check-in form tab
			CheckInActivity.getSubmitButton(activity).setBackgroundResource(
					R.drawable.bg_panele_left_sel);
			CheckInActivity.getSubmitButton(activity).setTextColor(
					Color.WHITE);
			CheckInActivity.getCancelButton(activity).setBackgroundResource(
					R.drawable.bg_panel_right_nor);
			CheckInActivity.getCancelButton(activity).setTextColor(
					Color.rgb(43, 59, 77));
			CheckInActivity.getScrollView(activity).setVisibility(View.VISIBLE);
			CheckInActivity.getContentLayout(activity).setVisibility(View.GONE);
			break;
		case R.id.cancel_button: // show the other airlines tab, loading the list first if needed
			// The list is fetched once. Until a response is stored, a tap starts CheckInLoadTask,
			// which switches the tab itself on success; after that, taps only swap visibility.
			if (CheckInActivity.getOtherAirlinesResponse(activity) != null) {
				CheckInActivity.getSubmitButton(activity).setBackgroundResource(
						R.drawable.bg_panel_left_nor);
				CheckInActivity.getSubmitButton(activity).setTextColor(
						Color.rgb(43, 59, 77));
				CheckInActivity.getCancelButton(activity).setBackgroundResource(
						R.drawable.bg_panel_right_sel);
				CheckInActivity.getCancelButton(activity).setTextColor(
						Color.WHITE);
				CheckInActivity.getScrollView(activity).setVisibility(View.GONE);
				CheckInActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
			} else {
				new CheckInLoadTask(activity).execute();
			}

			break;
		case R.id.city_layout: {
				Intent intent = new Intent();
			 
				intent.setClass(activity,
						CheckInDepartAirportListPage.class);
				// Passes the current city code to the airport list; the chosen airport comes back
				// to the activity with request code 1000.
				intent.putExtra("city_selected", CheckInActivity
						.getSelectedCity(activity).getCityCode());
				activity.startActivityForResult(intent, 1000);
			 
		}
			break;
		case R.id.hint_text: {
			// While no conditions text is stored, a tap fetches it. Once CheckInConditionTask has
			// stored it, each tap toggles the text and flips the arrow image.
			if (CheckInActivity.getLastVerifyCode(activity) != null) {
				if(CheckInActivity.getErrorText(activity).isShown()){
					CheckInActivity.getFlagImage(activity)
						.setBackgroundResource(R.drawable.rate_red_down);
					CheckInActivity.getErrorText(activity).setVisibility(View.GONE);
				}else{
					CheckInActivity.getFlagImage(activity)
					.setBackgroundResource(R.drawable.rate_red_up);
					CheckInActivity.getErrorText(activity).setVisibility(View.VISIBLE);
				}
				 
			}else{
			 
				new CheckInConditionTask(activity)
				.execute();
			}
			 
		}
			break;
		case R.id.bottom_layout: {
			// The verify request starts only when the activity's runValidation accepts the form.
			boolean  flag = CheckInActivity.runValidation(activity);
		 
			if (flag) {
				new VerifyCheckInTask(activity)
				.execute();
			}
			 
		}
			break;
		case R.id.scan_button: {
			Intent intent=new Intent(activity,
					CheckInOrtherAirlinesListPage.class);
			activity.startActivity(intent);
		}
			break;
		case R.id.phone_edit:{
			// Tapping the phone field opens the area code panel, which the confirm and cancel
			// listeners later hide.
			CheckInActivity.getProgressView(activity).setVisibility(View.VISIBLE);
		} break;
		default:
			break;
		}
	}

}
