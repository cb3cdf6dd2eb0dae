/*
 * Makes contact selection single-choice. Checking one row's box marks that contact selected and
 * every other contact unselected, in both the shown and pending lists, and then refreshes the
 * list.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zentevio.apps.member.activity.CommonContactorListActivity.ContactorAdapter;
import com.zentevio.apps.member.bean.MCommonContactBean;

public class ContactorCheckListener implements CompoundButton.OnCheckedChangeListener{
	final ContactorAdapter adapter;
    private final int position;
    public ContactorCheckListener(ContactorAdapter adapter, int position) {
    	this.adapter = adapter;
        this.position = position;
    }
    
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking changes no flags; only the refresh below runs.
		if(isChecked) {
			for (int i = 0; i < ContactorAdapter.getActivity(adapter).getContacts().size(); i++) {
				if(i==position){
					MCommonContactBean m = ContactorAdapter.getActivity(adapter).getContacts().get(i);
					m.isselect = true;
					// Both lists are written at the same index, so the pending list must be at
					// least as long as the shown list.
					ContactorAdapter.getActivity(adapter).getContacts().set(i, m);
					ContactorAdapter.getActivity(adapter).getPendingContacts().set(i, m);
				}else{
					MCommonContactBean m = ContactorAdapter.getActivity(adapter).getContacts().get(i);
					m.isselect = false;
					ContactorAdapter.getActivity(adapter).getContacts().set(i, m);
					ContactorAdapter.getActivity(adapter).getPendingContacts().set(i, m);
				}
			}
		}
		ContactorAdapter.getActivity(adapter).getAdapter().notifyDataSetChanged();
	}

}
