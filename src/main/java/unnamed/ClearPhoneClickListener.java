/*
 * Click handler, created by NewPasswordWatcher, that empties the confirm-password field of the
 * watcher's activity.
 */
package unnamed;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {
	
	final NewPasswordWatcher watcher;
	
	ClearPhoneClickListener(NewPasswordWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.confirmPasswordInput.setText("");
	}
}
