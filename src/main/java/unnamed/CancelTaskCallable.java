/*
 * Wraps a reset step on the target object in a Callable so it can be submitted to an executor; the
 * call always returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public class CancelTaskCallable implements Callable{
    final com.amap.api.a.a.f target;
    public CancelTaskCallable(com.amap.api.a.a.f o) {
        this.target = o;
    }

    @Override
    public Object call() throws IOException
    {
        return cancelAndReset();
    }

    public Void cancelAndReset()
        throws IOException
    {
        // Holds the target's monitor for the whole check-and-reset, so it cannot interleave with
        // other code that synchronizes on the same object.
        synchronized(target)
        {
            if(com.amap.api.a.a.f.a(target) != null)
            {
                com.amap.api.a.a.f.b(target);
                // b runs only when a(target) is non-null, and d plus a(target, 0) run only when c
                // then returns true.
                if(com.amap.api.a.a.f.c(target))
                {
                    com.amap.api.a.a.f.d(target);
                    com.amap.api.a.a.f.a(target, 0);
                }
            }
        }
        return null;
    }
}
