package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for the AMap place search (old search API). Plain: no place service; a search answers
 * code 0 with no places, on the main thread.
 */
public class PoiSearch {

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {
		public Query(String query, String category, String city) {
		}

		public void setPageSize(int size) {
		}

		public void setPageNum(int num) {
		}
	}

	public static class SearchBound {
		public SearchBound(LatLonPoint center, int radiusInMeters) {
		}
	}

	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
	}

	/**
	 * The bound is ignored here, unlike AMap, which limits the search to it.
	 */
	public void setBound(SearchBound bound) {
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final OnPoiSearchListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					l.onPoiSearched(new PoiResult(new ArrayList<PoiItem>()), 0);
				}
			});
		}
	}
}
