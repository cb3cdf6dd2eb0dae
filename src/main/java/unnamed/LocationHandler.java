/*
 * Handles what 100 location messages on the handler's looper. It first hands the AMapLocation in
 * obj to the manager through a.a(manager, ...), then delivers it to each entry of the Vector of g
 * from a.a(manager), and finally calls manager.a for the entries it collected during that pass.
 * The collection list from a.c(manager) is cleared afterwards, so it holds only the current
 * message's entries. Any Throwable raised while handling is caught and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.a;
import com.amap.api.location.core.d;
import com.amap.api.location.g;

import java.util.Vector;

public class LocationHandler extends Handler {
    final a manager;

    public LocationHandler(a manager,Looper looper)
    {
        super(looper);
        this.manager=manager;
        Looper.prepare();
    }
    
    public LocationHandler(a manager) {
        this.manager=manager;
    }
    
    public void handleMessage(Message message)
    {
        try {
            if ((message != null) && (message.what == 100)) {
                if ((a.a(manager) != null)) {
                    try {
                        a.a(manager,(AMapLocation)message.obj);
                        // The two-argument a.b call runs only when a.b(manager) has a non-empty
                        // adCode; an exception in this block is printed, and the delivery loop
                        // below still runs.
                        if ((a.b(manager) !=null) && (a.b(manager).getAdCode()!=null)
                                && (a.b(manager).getAdCode().length()>0)) {
                            a.b(manager, a.b(manager));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (g loc:(Vector<g>)a.a(manager)) {
                        if (loc.b != null) {
                            // Entries with c false skip locations whose exception carries a
                            // non-zero error code, while entries with c true receive every
                            // location.
                            if (!loc.c && ((AMapLocation)message.obj).getAMapException().getErrorCode()!=0) {
                                continue;
                            }
                            loc.b.onLocationChanged((AMapLocation) message.obj);
                            // Entries with c true and a equal to -1 are queued here, and their b
                            // is passed to manager.a only after the loop has ended.
                            if ((loc.c) && (loc.a == -1) && (a.c(manager)!=null)) {
                                a.c(manager).add(loc);
                            }
                        }
                    }
                    if ((a.c(manager) != null) && (a.c(manager).size() > 0)) {
                        for (int i = 0; i < a.c(manager).size(); i++) {
                            manager.a(((g)a.c(manager).get(i)).b);
                        }
                        a.c(manager).clear();
                    }
                    if (a.b(manager) != null) {
                        d.a(a.d(manager), a.b(manager));
                    }
                }
            }
        } catch (Throwable thr) {
        }
    }
}
