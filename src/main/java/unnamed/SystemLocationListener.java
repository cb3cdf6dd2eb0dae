/*
 * Receives platform location fixes, wraps each one in an AMapLocation and posts it with what 100,
 * the code LocationHandler acts on, to the handler returned by d.b(manager). Around delivery it
 * updates d.a(manager): it calls b(true), sets the flag c and stamps d_2 with the current time. It
 * also passes the result to d.a(manager).b.a_3.a when that chain is non-null. A null fix follows
 * the same path with a null object, and the three provider callbacks do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.core.c;
import com.amap.api.location.d;
import com.aps.u_2;

public class SystemLocationListener implements LocationListener {
    final d manager;
    public SystemLocationListener(d manager) {
        this.manager=manager;
    }

    @Override
    public void onLocationChanged(Location location) {
        try{
        d.a(manager).b(true);
        d.a(manager).d_2=System.currentTimeMillis();
        AMapLocation aMapLocation = null;

        if (location != null) {
            try {
                // When c.a(latitude, longitude) is true, u_2.a is called with the longitude first,
                // and its returned array is read back with index 0 as the longitude and index 1 as
                // the latitude.
                if (c.a(location.getLatitude(), location.getLongitude())) {

                    double[] converted = u_2.a(location.getLongitude(), location.getLatitude());
                    aMapLocation = new AMapLocation(location);
                    aMapLocation.setLatitude(converted[1]);
                    aMapLocation.setLongitude(converted[0]);

                }else{

                    aMapLocation = new AMapLocation(location);
                }
            }
            catch (Exception e)
            {
                // If the AMapLocation constructor or u_2.a throws, aMapLocation can still be null,
                // and the finally block sends it anyway.
                e.printStackTrace();
            }
            finally
            {
                Message message = new Message();
                message.obj = aMapLocation;
                message.what = 100;
                if (d.b(manager) != null) {
                    d.b(manager).sendMessage(message);
                }
                d.a(manager).c=true;
                d.a(manager).d_2=System.currentTimeMillis();
                if ((d.a(manager).b != null) && (d.a(manager).b.a_3 != null)) {
                    d.a(manager).b.a_3.a(aMapLocation);
                }
            }
            return;
        }

        // Reached only for a null fix; it repeats the finally block's delivery with a null object.
        Message message = new Message();
        message.obj = null;
        message.what = 100;
        if (d.b(manager) != null) {
            d.b(manager).sendMessage(message);
        }
        d.a(manager).c=true;
        d.a(manager).d_2=System.currentTimeMillis();
        if ((d.a(manager).b != null) && (d.a(manager).b.a_3 != null)) {
            d.a(manager).b.a_3.a((AMapLocation) null);
        }

    } catch (Throwable t) {

        t.printStackTrace();
    }
        
    }

    @Override
    public void onProviderDisabled(String provider) {
        
    }

    @Override
    public void onProviderEnabled(String provider) {
        
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        
    }

}
