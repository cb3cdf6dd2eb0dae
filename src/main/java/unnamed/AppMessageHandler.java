/*
 * Android Handler that forwards every message it receives, together with the application it was
 * built with, to the static TAApplication.handleAppMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ta.TAApplication;

public class AppMessageHandler extends Handler
	{
		final TAApplication app;
		
		public AppMessageHandler(TAApplication application)
		{
			this.app = application;
		}
		
		@Override
		public void handleMessage(Message msg)
		{
			TAApplication.handleAppMessage(app, msg);
		}
	}
