/*
 * Click listener that first hides the clear icon of MemberEditerPage and then empties its name
 * input field.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberEditerPage;

public class ClearProfileEditClick implements View.OnClickListener {

	final MemberEditerPage page;

	public ClearProfileEditClick(MemberEditerPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
        MemberEditerPage.getClearIcon(page).setVisibility(View.GONE);
		MemberEditerPage.getNameInput(page).setText("");
	}

}
