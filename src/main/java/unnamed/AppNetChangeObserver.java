/*
 * Network-state observer that first runs the base class's connect or disconnect handling and then
 * passes the same event to the held application, so the application reacts after the superclass.
 */
package unnamed;

import com.ta.TAApplication;
import com.ta.util.netstate.TANetChangeObserver;
import com.ta.util.netstate.TANetWorkUtil.netType;

public class AppNetChangeObserver extends TANetChangeObserver
	{
		final TAApplication app;

		public AppNetChangeObserver(TAApplication application)
		{
			this.app = application;
		}

		@Override
		public void onConnect(netType type)
		{
			super.onConnect(type);

			app.onConnect(type);
		}

		@Override
		public void onDisConnect()
		{
			super.onDisConnect();

			app.onDisConnect();
		}
	}
