/*
 * Submits the fill-in form: it starts UpdatePassengerTask to send the passenger details only when
 * the page's validation passes.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;

public class SubmitClickListener3 implements View.OnClickListener{
	
	final FillCheckInInfoPage page;
	
	public SubmitClickListener3(FillCheckInInfoPage page){
		this.page= page;
	}

	@Override
	public void onClick(View arg0) {
		if(FillCheckInInfoPage.validateInput(page))
			new UpdatePassengerTask(page).execute(new String[0]);
	}
}
