/*
 * Loads the logged-in member's avatar off the UI thread and then hands the member bean back to the
 * index page. onPreExecute cancels the task when the member is not logged in. Otherwise loadAvatar
 * tries the in-memory image cache, then the stored image data, then an HTTP download, and keeps
 * the bitmap on the page and in both caches. Both lookups use the CRC64 of the avatar URL, which
 * is also put on the page's member intent as "key". showResult then either opens the information
 * page or fills in the page's user info.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zentevio.apps.checkin.utils.GlobalContext;
import com.zentevio.apps.member.activity.MemberIndexPage;
import com.zentevio.apps.member.activity.MemberInformationPage;
import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.ShareResponse;
import com.zentevio.apps.member.common.HttpUtils;
import com.zentevio.apps.member.common.LruCache;
import com.zentevio.apps.member.common.Utils;
import com.zentevio.apps.member.utils.StringUtil;

// 获取头像
public class AvatarLoadTask extends AsyncTask<Object, Long, ShareResponse<GbsUserBean> > {

    final MemberIndexPage page;

    private AvatarLoadTask(MemberIndexPage page) {
        this.page = page;
    }

    /**
     * The task argument is not used; only page is kept.
     */
    public AvatarLoadTask(MemberIndexPage page, AvatarLoadTask task) {
        this(page);
    }

    @Override
    protected ShareResponse<GbsUserBean> doInBackground(Object... params) {
        return loadAvatar(params);
    }

    @Override
    protected void onPostExecute(final ShareResponse<GbsUserBean>  result) {
        showResult(result);
        return;
    }

    /**
     * Nothing in this class assigns it, so showResult passes its default of 0 as the request code.
     */
    private int requestCode;

    protected ShareResponse<GbsUserBean>  loadAvatar(Object... params) {

        ShareResponse<GbsUserBean> rb = new ShareResponse<GbsUserBean>();
        // The member state must already hold a user bean, because avatarUrl is read without a null
        // check. The bean is returned as the entity whether or not an avatar is found.
        GbsUserBean user = MemberIndexPage.getMemberState().getGbsUserBean();
        rb.entity = user;
        Log.v("user", "" + user.avatarUrl);
        if (StringUtil.valid(user.avatarUrl)) {
            // One key serves both caches: as a decimal string for the LruCache and as a long for
            // the data cache.
            long key = Utils.Crc64Long(user.avatarUrl);

            // 从缓存加载用户头像
            LruCache imageCache =
                    GlobalContext.getInstance().getImageCache();
            MemberIndexPage.setUserAvatar(page,
                          (Bitmap) imageCache.get(key + ""));

            // The key goes on the member intent whenever the URL is valid, even on a memory-cache
            // hit.
            MemberIndexPage.getMemberIntent(page).putExtra("key", key + "");
            if (MemberIndexPage.getUserAvatar(page) == null) {
                byte[] data = null;
                // Stored bytes are preferred; the network is used only when none are stored.
                if (GlobalContext.getInstance()
                        .isDataAvailable(key, 0)) {
                    data =
                            GlobalContext.getInstance().getCachedImage(
                                                                       key, 0);
                } else {
                    data = HttpUtils.getFromUrl(user.avatarUrl);
                }
                Log.v("data", data + "");
                // If no bytes arrive or decoding throws, the page avatar stays null and nothing is
                // cached.
                if (data != null) {
                    try {
                        Bitmap avatar =
                                BitmapFactory.decodeByteArray(data, 0,
                                                              data.length);

                        MemberIndexPage.setUserAvatar(page, avatar);
                        Log.v("data_sa", MemberIndexPage.getUserAvatar(page) + "");
                        // The decoded bitmap goes to the memory cache, and the raw bytes go to the
                        // data cache with the current time.
                        imageCache.put(key + "", avatar);
                        GlobalContext.getInstance().cacheImage(key, data,
                                                               System.currentTimeMillis());
                    } catch (Exception e) {
                    }
                }
            }
        }
        Log.v("suerAvatar2", MemberIndexPage.getUserAvatar(page) + "");

        return rb;
    }

    protected void showResult(ShareResponse<GbsUserBean> rbResult) {
        super.onPostExecute(rbResult);
        // A retCode of -9 opens the information page with type 1. Any other value shows the
        // returned bean if there is one.
        if (rbResult.retCode == -9) {

            Intent i = new Intent(page, MemberInformationPage.class);
            i.putExtra("type", 1);
            page.startActivityForResult(i, requestCode);
        } else {
            Log.v("user_a", rbResult.entity + "");
            if (rbResult.entity != null)
                MemberIndexPage.showUserInfo(page, rbResult.entity);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling before doInBackground starts makes AsyncTask call onCancelled instead of
        // onPostExecute, so nothing is loaded or shown for a logged-out member.
        if (!MemberIndexPage.getMemberState().isLogin(page))
            cancel(true);
    }
}
