/*
 * Checks for updates either synchronously, where a missing response maps to FAIL, or through an
 * UpdateTask that reports to a callback.
 */
package u.upd;

import unnamed.UpdateTask;

public class d extends g {

    private static final String a_4 = d.class.getName();

    /**
     * 获取更新状态
     */
    public f$a a(e request) {
        f res = a(request, f.class);
        return res == null ? f$a.FAIL : res.a_3;
    }

    /**
     * 异步检测更新
     */
    public void a(e request, d$a callback) {
        try {
            new UpdateTask(this, request, callback).execute(new Integer[0]);
        } catch (Exception e) {

            // If starting the task throws, the error is logged and the callback, when present,
            // receives FAIL instead.
            b.b(a_4, "", e);
            if (callback != null) {
                callback.a(f$a.FAIL);
            }
        }
    }

}
