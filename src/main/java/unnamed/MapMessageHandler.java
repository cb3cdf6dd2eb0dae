/*
 * Routes messages that carry a DataHolder in obj. A what of 1 passes its source and first item to
 * a static call, and a what of 2 passes all items to the source; other codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MapMessageHandler extends Handler {

	private MapMessageHandler() {
	}

	public MapMessageHandler(MapHandlerOwner owner) {
		this();
	}
	
	@Override
	public void handleMessage(Message msg) {
		DataHolder holder = (DataHolder) msg.obj;
		switch (msg.what) {
		case 1:
			com.amap.api.a.a.b.c(holder.source, holder.items[0]);
			break;
		case 2:
			holder.source.b(holder.items);
			break;

		default:
			break;
		}
	}
}
