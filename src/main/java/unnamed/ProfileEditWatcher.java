/*
 * Text watcher for the name input of MemberEditerPage. It shows the clear icon while the edited
 * text passes StringUtil.valid and hides it otherwise. Unlike the other watchers, it reads the
 * Editable it is given rather than fetching the field from the page.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zentevio.apps.member.activity.MemberEditerPage;
import com.zentevio.apps.member.utils.StringUtil;

public class ProfileEditWatcher implements TextWatcher {
    final MemberEditerPage page;

    public ProfileEditWatcher(MemberEditerPage page) {
        this.page = page;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtil.valid(s.toString())) {
            MemberEditerPage.getClearIcon(page).setVisibility(View.VISIBLE);
        } else {
            MemberEditerPage.getClearIcon(page).setVisibility(View.GONE);
        }
    }
}
