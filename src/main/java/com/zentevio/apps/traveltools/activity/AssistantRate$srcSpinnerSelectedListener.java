package com.zentevio.apps.traveltools.activity;

import android.view.View;
import android.widget.AdapterView;

public class AssistantRate$srcSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    final AssistantRate host;

    public AssistantRate$srcSpinnerSelectedListener(AssistantRate activity) {
        host = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long row_id) {
        host.srcIndex = position;
        // During the first load the preset amount and result stay. After that, a new source clears
        // both fields.
        if(!host.firstLoad){
        	AssistantRate.getResultView(host).setText("");
        	AssistantRate.getAmountView(host).setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
