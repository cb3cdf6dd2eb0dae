/*
 * Click handler, created by CodeInputWatcher, that empties the mobile-number field of the
 * watcher's activity.
 */
package unnamed;

import android.view.View;

class ClearCodeClickListener implements View.OnClickListener {
	
	final CodeInputWatcher watcher;
	
	ClearCodeClickListener(CodeInputWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onClick(View v) {
		watcher.activity.mobileInput.setText("");
	}
}
