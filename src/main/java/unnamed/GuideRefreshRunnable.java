/*
 * Runnable that does nothing unless TaskGuide.a is true for the guide. It then sets the
 * TaskItemView with id 1 from TaskGuide.c and the one with id 2 from TaskGuide.d.
 */
package unnamed;

import com.tencent.open.TaskGuide;

/**
 * Refreshes the state shown by the task item views of a guide.
 *
 */
public class GuideRefreshRunnable implements Runnable{

	final int step;
	final TaskGuide guide;
	
	public GuideRefreshRunnable(TaskGuide paramTaskGuide , int step){
		this.guide = paramTaskGuide;
		this.step = step;
	}
	
	@Override
	public void run() {
		if( TaskGuide.a(this.guide)){
		// Step 0 updates id 1, step 1 updates id 2 and step 2 updates both; any other step does
		// nothing.
		if (this.step == 0){		
			((TaskItemView) TaskGuide.b(this.guide).findViewById(1)).setState(TaskGuide.c(this.guide));
		}else if(this.step == 1){
			((TaskItemView) TaskGuide.b(this.guide).findViewById(2)).setState(TaskGuide.d(this.guide));
		}else if(this.step  == 2){
			((TaskItemView) TaskGuide.b(this.guide).findViewById(1)).setState(TaskGuide.c(this.guide));
			// Step 2 touches id 2 only when the container has more than one child, so a
			// single-item layout is left alone.
			if (TaskGuide.b(this.guide).getChildCount() > 1)
				((TaskItemView) TaskGuide.b(this.guide).findViewById(2)).setState(TaskGuide.d(this.guide));
		}
		}
	}

}
