/*
 * When a message with what equal to 1 arrives, shows a long "no data" toast and closes the
 * FlightDynamicFlightnoDetailPage. Any other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.flightDynamic.activity.FlightDynamicFlightnoDetailPage;

/**
 * 處理加載資料失敗情況
 * 
 */
public class FlightnoPageErrorHandler extends  Handler
{
    final FlightDynamicFlightnoDetailPage page;
    public FlightnoPageErrorHandler(FlightDynamicFlightnoDetailPage page){
        this.page=page;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if(1==msg.what)
        {
            Toast.makeText(page, page.getString(R.string.string_nodata1), Toast.LENGTH_LONG).show();
            page.finish();
        }
    }
}
