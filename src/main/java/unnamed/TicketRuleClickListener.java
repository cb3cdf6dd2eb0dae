/*
 * Click handler on a cabin row's select layout that shows that cabin's ticket rule. The row
 * position from the view's tag is used both for the dialog and as the index into the loaded rule
 * list.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.schedule.activity.DomesticFlightCabinListActivity;
import com.lidroid.xutils.util.LogUtils;

class TicketRuleClickListener implements View.OnClickListener {

	final CabinListAdapter adapter;
	
	TicketRuleClickListener(CabinListAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		int clickedPos = (Integer) v.getTag();

		String desc = null;
		// Before TicketRuleTask has stored rules, the click does nothing. Once rules are stored,
		// the dialog is shown even with an empty list, with a null description.
		if (DomesticFlightCabinListActivity.getTicketRules(adapter.activity) != null
				&& DomesticFlightCabinListActivity.getTicketRules(adapter.activity).ticketRuleBeans != null) {
			LogUtils.d("退改签"+DomesticFlightCabinListActivity.getTicketRules(adapter.activity).ticketRuleBeans.size());
			if (!DomesticFlightCabinListActivity.getTicketRules(adapter.activity).ticketRuleBeans.isEmpty())
				desc = DomesticFlightCabinListActivity.getTicketRules(adapter.activity).ticketRuleBeans.get(clickedPos).remark;
			DomesticFlightCabinListActivity.showTicketRule(adapter.activity, clickedPos, desc);
		}
	}
}
