/*
 * When a message with what equal to 1 arrives, shows a long "no data" toast and closes the flight
 * status detail screen. Any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicDetail;

/**
 * 處理加載資料失敗情況
 * 
 */
public class FlightDynamicDetailErrorHandler extends Handler
{

    final FlightDynamicDetail detailPage;

    public FlightDynamicDetailErrorHandler(FlightDynamicDetail detailPage)
    {
        this.detailPage = detailPage;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (1 == msg.what)
        {
            Toast.makeText(detailPage, detailPage.getString(R.string.string_nodata1), Toast.LENGTH_LONG).show();
            detailPage.finish();
        }
    }
}
