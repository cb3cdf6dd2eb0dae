package com.zentevio.apps.checkin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 座位列表适配器,缓存每一项的子视图
 * 
 */
public class SeatSelectorPage$MySimpleAdapter extends SimpleAdapter {
	/**
	 * Maps each inflated row view to its child views, in the order of `to`. Weak keys let an entry
	 * go once its row view is discarded, so the map is never cleared by hand.
	 */
	private final WeakHashMap<View, View[]> holderCache = new WeakHashMap<View, View[]>();
	private List<? extends Map<String, ?>> data;
	private int resource;
	private String[] from;
	private int[] to;
	private LayoutInflater inflater;
	private SimpleAdapter.ViewBinder viewBinder;

	final SeatSelectorPage page;

	/**
	 * Keeps its own references to data, from and to. getCount, getItem and bindView read this
	 * list, not a copy.
	 */
	public SeatSelectorPage$MySimpleAdapter(SeatSelectorPage page, Context context, List data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.data = data;
		this.resource = resource;
		this.from = from;
		this.to = to;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.page = page;
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return obtainView(position, convertView, parent, resource);
	}

	/**
	 * Only a fresh inflate runs findViewById. A recycled convertView reuses the child views cached
	 * for it. attachToRoot is false because the grid adds the row itself.
	 */
	private View obtainView(int position, View convertView, ViewGroup parent, int resource) {
		if (convertView == null) {
			convertView = this.inflater.inflate(resource, parent, false);
			final int[] to = this.to;
			final int count = to.length;
			final View[] holder = new View[count];
			for (int i = 0; i < count; i++) {
				holder[i] = convertView.findViewById(to[i]);
			}
			this.holderCache.put(convertView, holder);
		}
		bindView(position, convertView);
		return convertView;
	}

	private void bindView(int position, View convertView) {
		final Map dataSet = (Map) this.data.get(position);
		// A null row leaves the recycled view showing whatever it last held.
		if (dataSet == null) {
			return;
		}

		final SimpleAdapter.ViewBinder binder = this.viewBinder;
		final View[] holder = (View[]) this.holderCache.get(convertView);

		final String[] from = this.from;
		for (int i = 0, count = this.to.length; i < count; i++) {
			final View view = holder[i];
			if (view != null) {
				final Object data = dataSet.get(from[i]);
				String text;
				// Null values bind as an empty string.
				if (data == null) {
					text = "";
				} else {
					text = data.toString();
				}
				if (text == null) {
					text = "";
				}

				boolean bound = false;
				if (binder != null) {
					bound = binder.setViewValue(view, data, text);
				}

				if (!bound) {
					// Checkable is tested before TextView because a CheckBox is both, and a
					// Checkable requires a Boolean value.
					if ((view instanceof Checkable)) {
						if ((data instanceof Boolean)) {
							((Checkable) view).setChecked(((Boolean) data).booleanValue());
						} else {
							throw new IllegalStateException(view.getClass().getName()
									+ " should be bound to a Boolean, not a " + data.getClass());
						}
					} else if ((view instanceof TextView)) {
						setViewText((TextView) view, text);
					} else if ((view instanceof ImageView)) {
						// An Integer is treated as a drawable resource id. Any other value goes to
						// setViewImage as text, which SimpleAdapter reads as a resource id or a
						// URI.
						if ((data instanceof Integer)) {
							setViewImage((ImageView) view, ((Integer) data).intValue());
						} else {
							setViewImage((ImageView) view, text);
						}
					} else {
						// Every id in `to` must name a Checkable, TextView or ImageView. An id
						// missing from the layout leaves a null slot, and that slot is skipped.
						throw new IllegalStateException(view.getClass().getName()
								+ " is not a " + " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}
}
