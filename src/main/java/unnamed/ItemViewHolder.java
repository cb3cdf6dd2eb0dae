/*
 * Holds one list row's views so an adapter can refill a recycled row without looking them up
 * again; each adapter fills only the fields its own layout has, and the rest stay null.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.DomesticPassengerSelectorActivity;

 public class ItemViewHolder {
	 
	 TextView passengerName;
	 TextView certTypeLabel;
	 TextView certNumber;
	 TextView nameText;
	 TextView notice;
	 LinearLayout certLayout;
	 CheckBox selectBox;
	 ImageButton deleteButton;
	final DomesticPassengerSelectorActivity activity;
	 
	 ItemViewHolder(DomesticPassengerSelectorActivity activity){
		 this.activity = activity;
	 }
	}
