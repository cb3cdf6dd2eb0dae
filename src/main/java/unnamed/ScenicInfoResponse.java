package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoActivity;
import com.zentevio.apps.yizhouyou.scenic.activity.ScenicInfoFragment;

/**
 * Stores the detail from a reply. When a detail exists, it refreshes the header and puts the info
 * fragment on the first tab.
 */
public class ScenicInfoResponse implements IResponse {
    final ScenicInfoActivity activity;

    public ScenicInfoResponse(ScenicInfoActivity scenicInfoActivity) {
        this.activity = scenicInfoActivity;
    }

    @Override
    public void handleMessage(ResponseInfo r) {

        // Each reply overwrites the detail this activity stored before.
        ScenicInfoActivity.setScenicDetail(activity, r.getScenicDetail());
        if (ScenicInfoActivity.getScenicDetail(activity) == null) {
            Toast.makeText(activity, "数据为空",
                    Toast.LENGTH_LONG).show();
        } else {
            ScenicInfoActivity.refreshHeader(activity);
            // Only tab 0 gets a new fragment. Other tabs keep their current content.
            if (ScenicInfoActivity.getCurrentTab(activity) == 0) {
                ScenicInfoFragment fragment = new ScenicInfoFragment();
                Bundle args = new Bundle();
                if (ScenicInfoActivity.getScenicDetail(activity) != null) {
                    args.putSerializable("detail", ScenicInfoActivity.getScenicDetail(activity));
                }
                fragment.setArguments(args);
                // replace() is used, so each reply seen on tab 0 swaps the fragment in the
                // container.
                ScenicInfoActivity.getSharedFragmentManager(activity).beginTransaction().replace(R.id.content, fragment)
                        .commit();
            }
        }

    }

    @Override
    public void handleException() {

    }

}
