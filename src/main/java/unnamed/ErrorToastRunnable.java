/*
 * Runnable that shows a long Toast reading "失败：" plus the given message, using TaskGuide.z of the
 * guide as the Context.
 */
package unnamed;

import android.widget.Toast;

import com.tencent.open.TaskGuide;

public class ErrorToastRunnable implements Runnable{

	final String message;
	final TaskGuide guide;
	public ErrorToastRunnable(TaskGuide guide , String message){
		this.guide = guide;
		this.message = message;
	}
	@Override
	public void run() {
		Toast.makeText(TaskGuide.z(this.guide), "失败：" + this.message, 1).show();
	}

}
