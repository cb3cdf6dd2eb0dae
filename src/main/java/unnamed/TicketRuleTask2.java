/*
 * Fetches the change and refund rules for the order's first flight segment and shows them on the
 * order detail page. doInBackground builds a TicketRuleRequest and sends it as XML through
 * SoapUtils with the page's channel credentials. onPostExecute stores the parsed reply on the page
 * and fills the change and remark views according to its code.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentevio.apps.member.activity.DomesticFlightOrderDetailPage;
import com.zentevio.apps.schedule.bean.TicketRuleBean;
import com.zentevio.apps.schedule.bean.TicketRuleRequest;
import com.zentevio.apps.schedule.utils.SoapUtils;
import com.zentevio.apps.schedule.utils.XmlUtils;
import com.lidroid.xutils.util.LogUtils;

class TicketRuleTask2 extends AsyncTask<String, Void, String>
{
  final DomesticFlightOrderDetailPage page;
  
  TicketRuleTask2(DomesticFlightOrderDetailPage activity)
  {
    super();
    page = activity;
  }
  
  protected String doInBackground(String... urls)
  {
    return sendTicketRuleRequest(urls);
  }
  
  protected void onPostExecute(String result)
  {
    handleTicketRuleResult(result);
  }
  
  protected String sendTicketRuleRequest(String... urls)
  {
    // The request is stored on the page rather than in a local variable, and every field is taken
    // from segment 0, so the page needs at least one segment before the task runs.
    DomesticFlightOrderDetailPage.setTicketRuleRequest(page, new TicketRuleRequest());
    
    // The airline code is the first two characters of the flight number, so a flight number
    // shorter than two characters throws here.
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).airlineCode = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).flightNo.substring(0, 2);
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).disparture = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).disparture;
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).arrival = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).arrival;
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).cabinNo = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).classCode;
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).productCode = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).productCode;
    DomesticFlightOrderDetailPage.getTicketRuleRequest(page).dispartureDate = DomesticFlightOrderDetailPage.getFlightSegments(page).get(0).departureDate;
    String requestXml = XmlUtils.StrRequestXml(DomesticFlightOrderDetailPage.getTicketRuleRequest(page));
    
    return SoapUtils.sentDomentisFlightRequest(
    		"searchNewTrcketRule ", 
    		DomesticFlightOrderDetailPage.getAuthProvider(page).getChannelAuth(page), 
    		requestXml);
  }
  
  protected void handleTicketRuleResult(String result)
  {
    super.onPostExecute(result);
    DomesticFlightOrderDetailPage.setTicketRuleResponse(
    		page, XmlUtils.parseTrResponseList(result));
    // A null code marks a normal reply. Only the first rule bean is shown, and an isChange other
    // than null, "1" or "0" leaves both views unchanged.
    if (DomesticFlightOrderDetailPage.getTicketRuleResponse(page).code == null)
    {
      if ((DomesticFlightOrderDetailPage.getTicketRuleResponse(page).ticketRuleBeans != null) && 
        (!DomesticFlightOrderDetailPage.getTicketRuleResponse(page).ticketRuleBeans.isEmpty()))
      {
        TicketRuleBean bean = DomesticFlightOrderDetailPage.getTicketRuleResponse(page).ticketRuleBeans.get(0);
        if (bean.isChange == null)
        {
      	DomesticFlightOrderDetailPage.getChangeView(page).setText("");
      	DomesticFlightOrderDetailPage.getRemarkView(page).setText("");
        }
        else if (bean.isChange.equals("1"))
        {
      	// For "1" the change view shows the yes text and for "0" the no text. In both cases each
      	// "@r@n" in the remark becomes a line break.
      	DomesticFlightOrderDetailPage.getChangeView(page).setText("是");
      	DomesticFlightOrderDetailPage.getRemarkView(page).setText(bean.remark.replaceAll("@r@n", "\n"));
        }
        else if (bean.isChange.equals("0"))
        {
      	DomesticFlightOrderDetailPage.getChangeView(page).setText("否");
      	DomesticFlightOrderDetailPage.getRemarkView(page).setText(bean.remark.replaceAll("@r@n", "\n"));
          LogUtils.d("退票说明：" + bean.remark);
        }
      }
    }
    else if (DomesticFlightOrderDetailPage.getTicketRuleResponse(page).code.equals("1001"))
    {
      // Code "1001" only shows the server message as a toast and leaves both views as they were.
      Toast.makeText(page, DomesticFlightOrderDetailPage.getTicketRuleResponse(page).message, Toast.LENGTH_SHORT).show();
    }
    else if (DomesticFlightOrderDetailPage.getTicketRuleResponse(page).code.equals("9999"))
    {
    	// Code "9999" clears the change view and puts the message in the remark view. Any other
    	// non-null code touches neither view.
    	DomesticFlightOrderDetailPage.getChangeView(page).setText("");
    	DomesticFlightOrderDetailPage.getRemarkView(page).setText(
    			DomesticFlightOrderDetailPage.getTicketRuleResponse(page).message);
    }
    // Reached after every branch, unknown codes included, so the page is told the load finished
    // even when nothing was shown.
    DomesticFlightOrderDetailPage.onTicketRuleLoaded(page);
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
  }
}
