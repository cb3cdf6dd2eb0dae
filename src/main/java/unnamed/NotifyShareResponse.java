/*
 * Response listener that ignores both the result and any failure of its request.
 */
package unnamed;

import com.zentevio.apps.yizhouyou.request.IResponse;
import com.zentevio.apps.yizhouyou.request.ResponseInfo;

public class NotifyShareResponse implements IResponse
{

    public void handleMessage( ResponseInfo responseInfo )
    {

    }

    public void handleException()
    {

    }
}
