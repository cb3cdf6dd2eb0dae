package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;

/**
 * Deletes one saved passenger, whose id is passed as p[0], then reloads the list.
 */
public class PassengerSelectorActivity$DeletePassenger extends AsyncTask<String, Integer, String>
{

    final PassengerSelectorActivity activity;

    public PassengerSelectorActivity$DeletePassenger(PassengerSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String p[])
    {
        AirTraveler airtraveler = new AirTraveler();
        airtraveler.id = p[0];
        return SoapUtils.sentOrRequest("handlPassenger", XmlUtils.OrHpAuthXml("DELETE"), XmlUtils.OrHpRequestXml("DELETE", activity.memberId, airtraveler), null, null);
    }

    @Override
    protected void onPostExecute(String s)
    {
        // A reply containing "SP_1001" counts as success and refreshes the list. Any other reply
        // shows a toast. A null reply does neither, but the loading layout is still dismissed.
        if(s != null)
            if(s.contains("SP_1001"))
                (new PassengerSelectorActivity$GetPassengerList(activity)).execute(new String[0]);
            else
                activity.toastLong(2131166593);
        activity.dismissLoadingLayout();
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.showLoadingLayout();
    }
}
