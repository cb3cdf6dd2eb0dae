/*
 * Thread that shows a non-cancelable crash notice built on the exception's context; its one button
 * ends the process.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Looper;

import com.ta.exception.TAAppException;

public class CrashDialogThread extends Thread
{
	final TAAppException exception;
	
	public CrashDialogThread(TAAppException exception)
	{
		this.exception = exception;
	}
	
	@Override
	public void run()
	{
		// This new thread needs a Looper before the dialog can be built and shown, and loop()
		// keeps it running so the dialog's events are processed.
		Looper.prepare();

        AlertDialog dialog
                = new AlertDialog.Builder(TAAppException.getContext(exception))
                .setTitle("提示")
                .setCancelable(false)
                .setMessage("程序崩溃了...")
                .setNeutralButton("我知道了", new CrashDialogClickListener(this))
                .create();
        dialog.show();
        Looper.loop();
	}
}
