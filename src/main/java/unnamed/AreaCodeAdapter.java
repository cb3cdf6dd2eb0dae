/*
 * Renders the selector's filtered area-code list, re-reading the list from the selector on every
 * call, so a filter that refills or replaces it shows after notifyDataSetChanged. Each row is
 * inflated fresh. A row whose first-letter value starts with "+" shows only that text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AreaCodeSelector;

public class AreaCodeAdapter extends BaseAdapter {
	final AreaCodeSelector selector;
	private AreaCodeAdapter(final AreaCodeSelector selector) {
		this.selector = selector;
	}

	/**
	 * The second argument is ignored; this constructor only chains to the private one.
	 */
	public AreaCodeAdapter(final AreaCodeSelector selector, AreaCodeAdapter adapter) {
		this(selector);
	}

	@Override
	public int getCount() {
		return selector.getFilteredAreaCodes().size();
	}

	@Override
	public Object getItem(int position) {
		return selector.getFilteredAreaCodes().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rendering a row overwrites the selector's selected area code with that row's entry, and
		// the reads below get the row's data back through that getter.
		selector.setSelectedAreaCode(selector.getFilteredAreaCodes().get(position));
		View view = selector.getInflater().inflate(R.layout.item_area_code, null);
					
		TextView letter = (TextView) view.findViewById(R.id.item_first_letter);
		TextView country = (TextView) view.findViewById(R.id.areacode_country);
		TextView code = (TextView) view.findViewById(R.id.areacode_code);
		if (selector.getSelectedAreaCode().getFirstLetter().startsWith("+")) {  
			country.setText(selector.getSelectedAreaCode().getFirstLetter());
		} else {
			letter.setText("");
			String currentStr = selector.getFilteredAreaCodes().get(position).getFirstLetter();   
			String previewStr = (position - 1) >= 0 ? selector.getFilteredAreaCodes().get(position -1)
					.getFirstLetter() : " ";
			// The letter heading shows only when it differs from the previous row's letter; row 0
			// compares against a single space, so it normally gets one.
			if (!previewStr.equals(currentStr)) {
				letter.setVisibility(View.VISIBLE);
				letter.setText(currentStr);
			} else {
				letter.setVisibility(View.GONE);
			}

			country.setText(selector.getSelectedAreaCode().getCountry());
			// Selector type "country" shows the country code; any other type shows the area-code
			// label and the phone, e.g. phone 44 gives label(+44).
			if(selector.getSelectorType().equals("country")) {
				code.setText(selector.getSelectedAreaCode().getCountry_code());
			} else {
				code.setText(selector.getString(R.string.areacode)+"(+" + selector.getSelectedAreaCode().getPhone()+")");
			}
			
		}
		return view;
	}
}
