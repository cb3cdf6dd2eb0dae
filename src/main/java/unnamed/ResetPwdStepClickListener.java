/*
 * Steps MemberReSetPwdPage back one screen each time the bound view is clicked, using the shared
 * static state counter.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.member.activity.MemberReSetPwdPage;

public class ResetPwdStepClickListener implements View.OnClickListener {

    public ResetPwdStepClickListener(MemberReSetPwdPage pwdPage) {
        page = pwdPage;
    }

    @Override
    public void onClick(View button) {
        // 当前视图状态为状态机state,用户的操作开始向前回退，所以每当此方法被调用时，应该将当前状态自减

        --MemberReSetPwdPage.state;
        // For example a state of 3 becomes 2 and calls initBtnRightWord; reaching 0 finishes the
        // page, and any value outside 0 to 3 after the decrement changes no view.
        switch (MemberReSetPwdPage.state) {
            case 3:
                MemberReSetPwdPage.initImageRight(page);
                break;
            case 2:
                MemberReSetPwdPage.initBtnRightWord(page);
                break;
            case 1:
                MemberReSetPwdPage.initTvRightWord(page);
                break;
            case 0:
                page.finish();
                break;
        }
    }

    final MemberReSetPwdPage page;
}
