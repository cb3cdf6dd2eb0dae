package com.zentevio.apps.traveltools.activity;

import android.view.View;
import android.widget.AdapterView;

public class AssistantRate$targetSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final AssistantRate host;

    public AssistantRate$targetSpinnerSelectedListener(AssistantRate activity) {
        host = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long row_id) {
        host.targetIndex = position;
        // The first target selection only ends the first load. Later selections clear the result
        // but keep the amount.
        if(!host.firstLoad){
        	AssistantRate.getResultView(host).setText("");
        }else{
        	host.firstLoad = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
