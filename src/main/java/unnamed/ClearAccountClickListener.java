/*
 * Click handler, created by AccountInputWatcher, that empties the activity's password field
 * through the watcher's activity reference.
 */
package unnamed;

import android.view.View;

class ClearAccountClickListener implements View.OnClickListener {
	
	final AccountInputWatcher watcher;
	
	ClearAccountClickListener(AccountInputWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.passwordInput.setText("");
	}
}
