/*
 * Dispatches weather messages on the given looper for an owner held through a WeakReference, so
 * this handler does not keep the owner reachable. what 1 and 2 pass obj to the live and forecast
 * callbacks on owner.b when owner.b is set. what 3 treats obj as an AMapLocation and starts a
 * WeatherSearchThread with this handler, the owner and that location. Other codes are ignored, and
 * any Throwable is printed rather than thrown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.b;

import java.lang.ref.WeakReference;

public class WeatherHandler extends Handler {
    private WeakReference<b> ownerRef;
    public WeatherHandler(b owner, Looper looper)
    {
        super(looper);
        try {
            ownerRef=new WeakReference<b>(owner);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    @Override
    public void handleMessage(Message message)
    {
        try {
            super.handleMessage(message);
            b owner=ownerRef.get();
            switch (message.what)
            {
            case 1:
                if (owner.b != null) {
                    owner.b.onWeatherLiveSearched((AMapLocalWeatherLive)message.obj);
                }
                break;
            case 2:
                if (owner.b != null) {
                    owner.b.onWeatherForecaseSearched((AMapLocalWeatherForecast)message.obj);
                }
                break;
            case 3:
                try {
                    AMapLocation location=(AMapLocation)message.obj;
                    // A new thread is started for every what 3 message, so repeated messages run
                    // searches in parallel.
                    new WeatherSearchThread(this,owner,location).start();
                }catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
