/*
 * Holds one passenger row's views. PassengerListAdapter4 looks them up once when it inflates the
 * row and stores the holder as the row's tag, so a recycled row is rebound without new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PassengerViewHolder4
{
  final PassengerListAdapter4 adapter;
  TextView nameView;
  TextView ticketLabel;
  TextView ticketNumberView;
  TextView changeView;
  TextView refundView;
  TextView certTypeView;
  TextView certNoView;
  ImageView icon;
  LinearLayout ticketLayout;
  LinearLayout cardLayout;
  LinearLayout insuranceLayout;
  
  PassengerViewHolder4(PassengerListAdapter4 listAdapter)
  {
    adapter = listAdapter;
  }
}
