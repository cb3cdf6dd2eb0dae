/*
 * Loads the country and area code list for the country picker page and fills its list view.
 * doInBackground stores the URL and a parameter map holding the device language on the page, posts
 * them and parses the reply. onPostExecute saves the response, copies a non-empty country list
 * into the page's full list, prepares the display data and installs the adapter and click
 * listener.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.CheckInCountryListPage;
import com.zentevio.apps.checkin.bean.CheckInCountryResponse;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;
import com.zentevio.apps.utils.SystemUtils;

import java.util.HashMap;

public class CountryLoadTask extends AsyncTask<String, Void, CheckInCountryResponse> {
	public CountryLoadTask(CheckInCountryListPage page) {
		this.page = page;
	}
	final CheckInCountryListPage page;

	@Override
	protected CheckInCountryResponse doInBackground(String... params) {
		return fetchCountries(params);
	}

	@Override
	protected void onPostExecute(CheckInCountryResponse result) {
		showCountries(result);
	}

	protected CheckInCountryResponse fetchCountries(String... paramss) {
		// These page setters and getters run on the background thread; the URL and map are stored
		// on the page and read straight back for the post.
		CheckInCountryListPage.setSearchKeyword(page, "http://checkin-service.example/rest/checkin/countryList");
		CheckInCountryListPage.setAreaCodeMap(page, new HashMap<String, String>());
		CheckInCountryListPage.getAreaCodeMap(page).put("language",
				SystemUtils.getLanguageEnvironment(page));
		String result = GlobalUtils.getGlobalUtils().httpPost(
				CheckInCountryListPage.getSearchKeyword(page), CheckInCountryListPage.getAreaCodeMap(page));
		System.out.println("值机查询国家结果:" +result);
		return JsonUtils.parseCiCountryResponse(result);
	}

	protected void showCountries(CheckInCountryResponse result) {
		super.onPostExecute(result);
		CheckInCountryListPage.setCountryResponse(page, result);
		// A null response shows a failure toast; a response with a missing or empty list leaves
		// the page unchanged and shows no message.
		if (CheckInCountryListPage.getCountryResponse(page) != null) {
			if (CheckInCountryListPage.getCountryResponse(page).countryList != null
					&& CheckInCountryListPage.getCountryResponse(page).countryList.size() > 0) {
				// Clearing before addAll makes a repeated load replace the full list rather than
				// append to it.
				CheckInCountryListPage.getAllAreaCodes(page).clear();
				CheckInCountryListPage.getAllAreaCodes(page).addAll(CheckInCountryListPage.getCountryResponse(page).countryList);

				page.initShowData();
				CheckInCountryListPage.setAdapter(page, new CountryListAdapter(page));
				CheckInCountryListPage.getListView(page).setAdapter(CheckInCountryListPage.getAdapter(page));
				CheckInCountryListPage.getListView(page).setCacheColorHint(Color.TRANSPARENT);
				// The listener receives this task and reaches the page through its page field.
				CheckInCountryListPage.getListView(page).setOnItemClickListener(new CountryItemClickListener(this));
				CheckInCountryListPage.getListView(page).requestFocus();
				CheckInCountryListPage.getAdapter(page).notifyDataSetChanged();
			}
		} else {
			page.toastShort(R.string.request_failed);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
