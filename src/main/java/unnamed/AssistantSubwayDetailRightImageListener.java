/*
 * Sends the user from the subway detail screen back to the TabMain home screen when the right
 * image is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.assistant.activity.AssistantSubwayDetail;
import com.zentevio.apps.home.activity.TabMain;

public class AssistantSubwayDetailRightImageListener implements
		View.OnClickListener {
	final AssistantSubwayDetail subwayDetail;
	
	public AssistantSubwayDetailRightImageListener(final AssistantSubwayDetail subwayDetail) {
		this.subwayDetail = subwayDetail;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public void onClick(final View view) {
		Intent intent = new Intent(subwayDetail, TabMain.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if TabMain is already in the task, the activities above it
		// are finished instead of a second copy being stacked on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		subwayDetail.startActivity(intent);
	}
}
