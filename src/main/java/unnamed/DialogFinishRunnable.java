/*
 * Finishes the given MemberReSetPwdDialog when run, so closing it can be handed around as a
 * Runnable.
 */
package unnamed;

import com.zentevio.apps.member.activity.MemberReSetPwdDialog;

public class DialogFinishRunnable implements Runnable {
    public DialogFinishRunnable(MemberReSetPwdDialog memberReSetPwdDialog) {
        dialog = memberReSetPwdDialog;
    }

    @Override
    public void run() {
        dialog.finish();
    }

    final MemberReSetPwdDialog dialog;
}
