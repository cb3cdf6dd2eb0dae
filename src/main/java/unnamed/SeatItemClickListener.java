/*
 * Selects a seat in the seat grid and keeps only one seat highlighted. The page stores the chosen
 * seat number plus a snapshot of the highlighted grid item and its index. Each click first puts
 * the old item back, then marks the new one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.bean.Seat;

import java.util.ArrayList;
import java.util.HashMap;

public class SeatItemClickListener implements AdapterView.OnItemClickListener{

	final SeatSelectorPage page;
	
	public SeatItemClickListener(SeatSelectorPage page){
		this.page= page;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 获取seatList
		Seat seat = SeatSelectorPage.getSeatList(page).get(position);
		// Only seats whose attr is "1" can be chosen; a click on any other seat changes nothing.
		if (seat.attr.equals("1")) {
			SeatSelectorPage.setSelectedSeat(page, seat.seatNum);
			int index = 0;
			for (HashMap<String, Object> item : (ArrayList<HashMap<String, Object>>) SeatSelectorPage.getSeatItems(page)) {

				if (index == position) {
					// 赋值前确保之间赋值过的座位已经复原
					if (position != -1) {
						if(SeatSelectorPage.getLastSeatItem(page) != null){
							// The old grid item is replaced with the saved snapshot, so the
							// previous seat shows the gray icon again.
							SeatSelectorPage.getSeatItems(page).set(
									SeatSelectorPage.getLastSeatIndex(page), SeatSelectorPage.getLastSeatItem(page));
						}
					}
					item.put("ivSeat", R.drawable.checkin_seat_selected);
					// ArrayList.set replaces an element in place without a structural change, so
					// the loop over the same list is not disturbed.
					SeatSelectorPage.getSeatItems(page).set(index, item);
					// 保存当前选项，下次用
					SeatSelectorPage.setLastSeatIndex(page, index);
					SeatSelectorPage.setLastSeatItem(page,new HashMap<String, Object>());
					SeatSelectorPage.getLastSeatItem(page).put("ivSeat", R.drawable.checkin_seat_gray);
					SeatSelectorPage.getLastSeatItem(page).put("tvSeat", item.get("tvSeat"));
					
					
					break;
				}
				index++;
			}
			SeatSelectorPage.getSeatAdapter(page).notifyDataSetChanged();
		}

	}
}
