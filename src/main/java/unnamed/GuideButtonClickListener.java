/*
 * Click listener bound to one guide and a task index. A click on a task in NORAML state makes two
 * TaskGuide calls for that index, and every click ends with TaskGuide.e on the guide.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.tencent.open.TaskGuide;

/**
 * 
 * just for Button in TaskGuide.
 * 
 *
 */
public class GuideButtonClickListener implements View.OnClickListener {

	final TaskGuide guide;
	int index;

	public GuideButtonClickListener(TaskGuide paramTaskGuide, int paramInt) {

		this.guide = paramTaskGuide;
		this.index = paramInt;
	}

	@Override
	public void onClick(View view) {

		Button button = (Button) view;
		if (TaskGuide.a(this.guide, this.index) == TaskGuide.k.NORAML) {
			TaskGuide.b(this.guide, this.index );
			TaskGuide.c(this.guide, this.index);
		}
		TaskGuide.e(this.guide);
	}
}
