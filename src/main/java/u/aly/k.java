/*
 * Keeps one process-wide instance that forwards calls to a delegate o, which starts as a j built
 * on the application context. Event reports, start and stop are posted as tasks through
 * com.umeng.analytics.d.b, while b(p) calls the delegate directly on the caller's thread. The
 * static a(k) lets those tasks reach the current delegate.
 */
package u.aly;

import android.content.Context;

import unnamed.ReportTask;
import unnamed.StartTask;
import unnamed.StopTask;

public final class k implements o {

    private static k c = null;
    private Context b;
    private o a;

    private k(Context context) {
        this.b = context.getApplicationContext();
        this.a = new j(this.b);
    }

    public static synchronized k a(Context context) {
        // A null context before the first creation returns null. Once the instance exists, later
        // contexts are ignored.
        if (c == null && context != null) {
            c = new k(context);
        }

        return c;
    }

    public void a(o l) {
        this.a = l;
    }

    public void a(com.umeng.analytics.onlineconfig.a oc) {
        if (oc != null && a != null) {
            // The delegate is cast to the online-config callback type, so a replacement set
            // through a(o) must also be of that type.
            oc.a((com.umeng.analytics.onlineconfig.c) a);
        }
    }

    @Override
    public void a(final p event) {
        com.umeng.analytics.d.b(new ReportTask(this, event));
    }

    @Override
    public void b(p tag) {
        a.b(tag);
    }

    @Override
    public void a() {
        com.umeng.analytics.d.b(new StartTask(this));
    }

    @Override
    public void b() {
        com.umeng.analytics.d.b(new StopTask(this));
    }

    public static o a(k instance) {
        return instance.a;
    }

}
