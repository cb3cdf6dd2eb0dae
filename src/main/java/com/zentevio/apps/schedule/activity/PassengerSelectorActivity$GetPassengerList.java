package com.zentevio.apps.schedule.activity;

import android.os.AsyncTask;

import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Fetches this member's passengers, marks those already chosen, and applies the current search
 * keyword.
 */
public class PassengerSelectorActivity$GetPassengerList extends AsyncTask<String, Void, String>
{

    final PassengerSelectorActivity activity;

    public PassengerSelectorActivity$GetPassengerList(PassengerSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String p[])
    {
        LogUtils.d((new StringBuilder("\u4F1A\u5458\u53F7\uFF1A")).append(activity.memberId).toString());
        return SoapUtils.sentORRequest("handlPassenger", XmlUtils.OrHpAuthXml("SEARCH"), XmlUtils.OrHpRequestXml("SEARCH", activity.memberId, null), null, null);
    }

    @Override
    protected void onPostExecute(String s)
    {
        // A failed call (an empty reply) leaves the existing lists and adapter as they were; any
        // reply, an empty list too, replaces them.
        List list = XmlUtils.parseHPResponse(s);
        if(s != null && s.length() > 0)
        {
            if(PassengerSelectorActivity.getSelectedPassengers(activity) != null)
            {
                // Matching is by id, with a cost of selected×list comparisons. A selected
                // passenger with a null id throws a NullPointerException here.
                for(int i = 0; i < PassengerSelectorActivity.getSelectedPassengers(activity).size(); i++)
                {
                    for(int j = 0; j < list.size(); j++)
                        if(((AirTraveler)PassengerSelectorActivity.getSelectedPassengers(activity).get(i)).id.equals(((AirTraveler)list.get(j)).id))
                            ((AirTraveler)list.get(j)).isSelected = true;

                }

            }
            // Both lists are rebuilt in place instead of replaced, because the adapter and the
            // watcher hold these same list objects.
            PassengerSelectorActivity.getFilteredPassengers(activity).clear();
            PassengerSelectorActivity.getAllPassengers(activity).clear();
            PassengerSelectorActivity.getAllPassengers(activity).addAll(list);
            if(PassengerSelectorActivity.getSearchKeyword(activity) != null && !PassengerSelectorActivity.getSearchKeyword(activity).equals(""))
            {
                Iterator iterator = PassengerSelectorActivity.getAllPassengers(activity).iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    AirTraveler airtraveler = (AirTraveler)iterator.next();
                    // The match is a case-sensitive prefix on "surname/givenName". For example,
                    // keyword "CHAN/T" matches CHAN/TAI. A null surname becomes the text "null".
                    if((new StringBuilder(String.valueOf(airtraveler.surname))).append("/").append(airtraveler.givenName).toString().startsWith(PassengerSelectorActivity.getSearchKeyword(activity)))
                        PassengerSelectorActivity.getFilteredPassengers(activity).add(airtraveler);
                } while(true);
            } else
            {
                PassengerSelectorActivity.getFilteredPassengers(activity).addAll(list);
            }
            // 0 is View.VISIBLE.
            activity.passengerList.setVisibility(0);
            PassengerSelectorActivity.getPassengerAdapter(activity).notifyDataSetChanged();
        }
        activity.dismissLoadingLayout();
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.showLoadingLayout();
    }
}
