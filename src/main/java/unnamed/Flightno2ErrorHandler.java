/*
 * When a message with what equal to 1 arrives, shows a long "no data" toast and closes the
 * FlightDynamicFlightnoDetail2 page. Any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetail2;

/**
 * 處理加載資料失敗情況
 * 
 */
public class Flightno2ErrorHandler extends Handler
{

    final FlightDynamicFlightnoDetail2 detailPage;

    public Flightno2ErrorHandler(FlightDynamicFlightnoDetail2 detailPage)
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
