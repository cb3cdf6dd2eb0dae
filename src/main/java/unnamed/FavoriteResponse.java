/*
 * Shows a long toast after a successful favorite request, that is when the return code is 0 and
 * the helper still has a context. Any other return code gives no feedback.
 */
package unnamed;

import android.widget.Toast;

import com.zentevio.apps.yizhouyou.common.FavoriteHelper;
import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class FavoriteResponse implements IResponse
{

    final FavoriteHelper helper;

    public FavoriteResponse(FavoriteHelper favoriteHelper)
    {
        helper = favoriteHelper;
    }

    public void handleMessage( ResponseInfo responseInfo )
    {
        int retCode = responseInfo.getRetCode();
        if (retCode == 0) {
            // With a null context there is nowhere to show the toast, so it is skipped.
            if (com.zentevio.apps.yizhouyou.common.FavoriteHelper.getContext(helper) != null)
                Toast.makeText(
                        com.zentevio.apps.yizhouyou.common.FavoriteHelper.getContext(helper),
                        "\u6536\u85cf\u6210\u529f",
                        Toast.LENGTH_LONG).show();
        }
    }

    public void handleException()
    {

    }
}
