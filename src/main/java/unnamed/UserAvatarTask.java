/*
 * Loads the logged-in member's avatar off the UI thread, then updates the activity. onPreExecute
 * cancels the task when no member is logged in. loadAvatar looks in the image cache under the
 * CRC64 of the avatar URL; on a miss it downloads, decodes and caches the image, and it stores the
 * bitmap on the activity. handleResult then opens the information page for result code -9, or
 * hands the user to the activity otherwise.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zentevio.apps.checkin.utils.GlobalContext;
import com.zentevio.apps.member.activity.MemberIndexActivity;
import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.ShareResponse;
import com.zentevio.apps.member.common.HttpUtils;
import com.zentevio.apps.member.common.LruCache;
import com.zentevio.apps.member.common.Utils;
import com.zentevio.apps.member.utils.StringUtil;

public class UserAvatarTask extends AsyncTask<Object, Void, ShareResponse<GbsUserBean>> {

    /**
     * Never assigned in this class, so startActivityForResult receives 0.
     */
    private int requestCode;
    final MemberIndexActivity activity;

    @Override
    protected ShareResponse<GbsUserBean> doInBackground(Object... arg0) {
        return loadAvatar(arg0);
    }

    @Override
    protected void onPostExecute(ShareResponse<GbsUserBean> result) {
        handleResult(result);
    }

    UserAvatarTask(MemberIndexActivity a) {
        activity = a;
    }

    protected ShareResponse<GbsUserBean> loadAvatar(Object... params) {
        ShareResponse<GbsUserBean> response = new ShareResponse<GbsUserBean>();
        // loadAvatar never sets retCode, so the -9 branch in handleResult depends only on the
        // value ShareResponse starts with.
        response.entity = MemberIndexActivity.initTvRightWord().getGbsUserBean();

        if (StringUtil.valid(response.entity.avatarUrl)) {
            // 加载头像 //缓存处理
            long id_url = Utils.Crc64Long(response.entity.avatarUrl);
            LruCache mCache = GlobalContext.getInstance().getImageCache();
            MemberIndexActivity.setAvatarBitmap(activity, (Bitmap) mCache.get(id_url + ""));

            MemberIndexActivity.getEditIntent(activity).putExtra("key", id_url + "");
            // Only a cache miss triggers a download. A null download leaves the bitmap null.
            if (MemberIndexActivity.getAvatarBitmap(activity) == null) {
                byte[] data = HttpUtils.getFromUrl(response.entity.avatarUrl);
                Log.v("data", "" + data);
                if (data != null) {
                    try {
                        // decodeByteArray returns null for data it cannot decode, so the bitmap
                        // can stay null even after a download.
                        MemberIndexActivity.setAvatarBitmap(activity, BitmapFactory.decodeByteArray(data, 0, data.length));
                        Log.v("data_sa", "" + MemberIndexActivity.getAvatarBitmap(activity));
                        mCache.put(id_url + "", MemberIndexActivity.getAvatarBitmap(activity));
                    } catch (Exception e) {
                        MemberIndexActivity.setAvatarBitmap(activity, null);
                    }
                }
            }
        } else {
            // An invalid or empty avatar URL clears any bitmap held from a previous load.
            MemberIndexActivity.setAvatarBitmap(activity, null);
        }
        Log.v("suerAvatar2", "" + MemberIndexActivity.getAvatarBitmap(activity));
        return response;
    }

    protected void handleResult(ShareResponse<GbsUserBean> result) {
        super.onPostExecute(result);
        // -9 opens the information page; any other code updates the avatar only when a user is
        // present.
        if (result.retCode == -9) {
            Intent intent = new Intent(activity, MemberInformationPage.class);
            intent.putExtra("type", 1);
            activity.startActivityForResult(intent, requestCode);

        } else {
            Log.v("user_a", "" + String.valueOf(result.entity));
            if (result.entity!=null)
                MemberIndexActivity.updateAvatarFor(activity, result.entity);
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The login check runs on the UI thread before the background work. Once cancelled,
        // onPostExecute, and so handleResult, is not called.
        if (!MemberIndexActivity.initTvRightWord().isLogin(activity)) {
            this.cancel(true);
        }
    }

}
