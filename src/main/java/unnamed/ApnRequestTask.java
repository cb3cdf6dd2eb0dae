/*
 * Sends a background request built from the page's order number and, once any non-null reply
 * arrives, opens DomesticPay with the order number, pay URL and flight type. onPreExecute shows
 * the page's loading layout on the main thread. doInBackground builds and sends the SOAP request
 * off that thread. onPostExecute hands the reply to handleApnResult.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.activity.DomesticPay;
import com.zentevio.apps.schedule.utils.SoapUtils;

class ApnRequestTask extends AsyncTask<String, Void, String>
{
  final DomesticFlightOrderDetailPage page;
  
  ApnRequestTask(DomesticFlightOrderDetailPage activity)
  {
    super();
    page = activity;
  }
  
  protected String doInBackground(String... urls)
  {
    return sendApnRequest(urls);
  }
  
  protected void onPostExecute(String result)
  {
    handleApnResult(result);
  }
  
  protected String sendApnRequest(String... urls)
  {
    String requestXml = XmlUtils.APNRequest2Xml(DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.orderNum);
    Log.d("DomesticFlightOrderDetailPage", requestXml);
    return SoapUtils.sentOrRequest("Ap", requestXml, null, null);
  }
  
  protected void handleApnResult(String result)
  {
    super.onPostExecute(result);
    // Only a null reply counts as failure here. The reply is logged but not parsed, so any
    // non-null content leads to the payment page.
    if (result != null) {
      Log.d("DomesticFlightOrderDetailPage", result);
      Intent intent = new Intent();
      intent.putExtra("order_num", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.orderNum);
      intent.putExtra("pay_url", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.payUrl);
      intent.putExtra("flight_type", DomesticFlightOrderDetailPage.getOrderDetail(page).flightOrder.flightType);
      intent.setClass(page, DomesticPay.class);
      page.startActivity(intent);
    }
    // Runs on both paths, so the loading layout shown in onPreExecute is hidden even when the
    // request returned null.
    page.dismissLoadingLayout();
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
    page.showLoadingLayout();
  }
}
