/*
 * Dialog button listener that ends the whole app: it kills its own process, then calls System.exit
 * with status 10.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Process;

class CrashDialogClickListener
		implements DialogInterface.OnClickListener {
	
	final CrashDialogThread thread;
	
	CrashDialogClickListener(CrashDialogThread thread) {
		this.thread = thread;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		Process.killProcess(Process.myPid());
		System.exit(10);
	}
}
