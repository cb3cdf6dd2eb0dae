/*
 * Marks the loader's flag and lowers the calling thread's priority. It then returns what the
 * loader's static two-argument call yields for the result computed from the inherited params.
 */
package unnamed;

import android.os.Process;

public class LocationQueryCallable extends ParamCallable {

	final com.amap.api.a.a.b loader;

	public LocationQueryCallable(com.amap.api.a.a.b loader) {
		this.loader = loader;
	}
	@Override
	public Object call() {
		com.amap.api.a.a.b.a(loader).set(true);
		// background thread priority
		Process.setThreadPriority(10);
		return com.amap.api.a.a.b.a(loader, loader.a(params));
	}

}
