/*
 * Sends the passenger's document details for one flight to the server and, on success, opens seat
 * selection. onPreExecute copies flight and form values from the fill-in page into a request map
 * on the UI thread. doInBackground posts that map through the shared GlobalUtils helper, and
 * onPostExecute passes the reply to handleResponse. On success the same values go to
 * SeatSelectorPage as intent extras and the form closes; a null reply shows a failure toast and
 * keeps the form open.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.FillCheckInInfoPage;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePassengerTask extends AsyncTask {

	final FillCheckInInfoPage page;
	private String url;
	/**
	 * Null until onPreExecute fills it; only execute runs the steps in the order this needs.
	 */
	private Map<String, String> params;

	UpdatePassengerTask(FillCheckInInfoPage fillcheckininfopage) {
		super();
		url = "https://checkin-service.example/rest/checkin/updatePassengerByFlight";
		params = null;
		page = fillcheckininfopage;
	}

	protected /* varargs */String request(String... params1) {
		return (GlobalUtils.getGlobalUtils()).httpPost(
				url, params);
	}

	/**
	 * Failures here leave the page open, so the user can correct the form.
	 */
	protected void handleResponse(String s) {
		super.onPostExecute(s);
		System.out.println("更新结果：" + s);
		if (s != null) {
			try {
				// Only code "1000" moves on to seat selection, showing the message; any other code
				// keeps the user on the form with the server's message.
				JSONObject json = new JSONObject(s);
				String msg = JsonUtils.getJsonStringByKey(json,"message");
				if (!JsonUtils.getJsonStringByKey(json, "code").equals("1000")) {
					page.toastShort(msg);
					return;
				}
				Intent intent = new Intent(page, SeatSelectorPage.class);
				// The extras repeat the values just sent, so the seat page starts with the same
				// passenger and flight.
				intent.putExtra("mobileNum", FillCheckInInfoPage.getMobileNum(page));
				intent.putExtra("CheckInFlight", FillCheckInInfoPage.getFlight(page));
				intent.putExtra("lastName", FillCheckInInfoPage.getLastName(page));
				intent.putExtra("firstName", FillCheckInInfoPage.getFirstName(page));
				intent.putExtra("certificateNumber",FillCheckInInfoPage.getCertificateNumber(page));
				intent.putExtra("tktCertNo", FillCheckInInfoPage.getTktCertNo(page));
				intent.putExtra("gender", FillCheckInInfoPage.getGender(page));
				intent.putExtra("birthday", FillCheckInInfoPage.getBirthday(page));
				intent.putExtra("nationality", FillCheckInInfoPage.getNationalityCode(page));
				intent.putExtra("docValidDate", FillCheckInInfoPage.getDocValidDate(page));
				page.startActivity(intent);
				page.finish();
				page.toastShort(msg);
			} catch (JSONException e) {
				// A malformed reply is only logged, and the form stays on screen.
				e.printStackTrace();
			}
		} else {
			page.toastShort(R.string.request_failed);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		params = new HashMap<String, String>();
		params.put("departureDate", FillCheckInInfoPage.getFlight(page).tourDate);
		params.put("airlineCode", FillCheckInInfoPage.getFlight(page).airlineCode);
		params.put("flightNumber", FillCheckInInfoPage.getFlight(page).flightNumber);
		params.put("departureAirport", FillCheckInInfoPage.getFlight(page).fromCity);
		params.put("arrivalAirport", FillCheckInInfoPage.getFlight(page).toCity);
		params.put("ticketNumber", FillCheckInInfoPage.getFlight(page).tktnumber);
		params.put("flightClass", FillCheckInInfoPage.getFlight(page).tourClass);
		params.put("apiinfo.birthDate", FillCheckInInfoPage.getBirthday(page));
		// Fields with no form input, such as birth location, middle name and residence country,
		// are sent as empty strings; primaryHolderInd and transferInd are fixed at Y and N.
		params.put("apiinfo.birthLocation", "");
		params.put("apiinfo.docHolderNationality",
				FillCheckInInfoPage.getNationalityCode(page));
		params.put("apiinfo.docID", FillCheckInInfoPage.getCertificateNumberInput(page));
		params.put("apiinfo.docIssueCountry", FillCheckInInfoPage.getIssueCountry(page));
		
		// Country names come from the picked country object when there is one, otherwise from a
		// lookup by the stored code.
		if(FillCheckInInfoPage.getNationality(page) != null){
			 params.put("apiinfo.docHolderNationalityName", FillCheckInInfoPage.getNationality(page).getCountry());
		}else{
			  params.put("apiinfo.docHolderNationalityName", GlobalUtils.getCountryNameByCode(page, FillCheckInInfoPage.getNationalityCode(page)));
		}
		if(FillCheckInInfoPage.getSelectedIssueCountry(page) != null){
			 params.put("apiinfo.docIssueCountryName", FillCheckInInfoPage.getSelectedIssueCountry(page).getCountry());
		}else{
			  params.put("apiinfo.docIssueCountryName", GlobalUtils.getCountryNameByCode(page, FillCheckInInfoPage.getIssueCountry(page)));
		}
		System.out.println("证件号：" + FillCheckInInfoPage.getCertificateNumber(page));

		// Only NI, PP or an empty doc type is passed on; any other type, such as "ID", is sent as
		// empty.
		if(FillCheckInInfoPage.getDocType(page).equalsIgnoreCase("NI") || FillCheckInInfoPage.getDocType(page).equalsIgnoreCase("PP") || FillCheckInInfoPage.getDocType(page).equalsIgnoreCase("")){
			params.put("apiinfo.docType",FillCheckInInfoPage.getDocType(page));
		}else{
			params.put("apiinfo.docType","");
		}
		params.put("apiinfo.effectiveDate", "");
		params.put("apiinfo.expireDate",
				FillCheckInInfoPage.getDocValidDate(page));
		params.put("apiinfo.gender", FillCheckInInfoPage.getGender(page));
		// Name values are upper-cased before sending.
		params.put("apiinfo.givenName", FillCheckInInfoPage.getLastName(page).toUpperCase());
		params.put("apiinfo.middleName", "");
		params.put("apiinfo.primaryHolderInd", "Y");
		params.put("apiinfo.residenceCountry", "");
		params.put("apiinfo.surName", FillCheckInInfoPage.getFirstName(page).toUpperCase());
		params.put("apiinfo.transferInd", "N");
	}

	@Override
	protected Object doInBackground(Object aobj[]) {
		// SubmitClickListener3 passes a String array to execute, so the cast to String[] holds.
		return request((String[]) aobj);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResponse((String) obj);
	}
}
