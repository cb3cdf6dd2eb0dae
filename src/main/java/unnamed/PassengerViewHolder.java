/*
 * Holds the views of one passenger row. PassengerListAdapter.getView looks them up once and stores
 * the holder in the row's tag, so a recycled row skips findViewById.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.schedule.activity.PassengerSelectorActivity;

public class PassengerViewHolder {

   	final PassengerSelectorActivity activity;
    LinearLayout rowLayout;
    TextView nameText;
    CheckBox selectedCheckBox;
    TextView certTypeText;
    TextView docIdText;
    ImageButton deleteButton;

	PassengerViewHolder(PassengerSelectorActivity activity2) {
		this.activity = activity2;
	}

}
