/*
 * Submits the return-ticket request held by the apply page over SOAP and reports the outcome.
 * onPreExecute shows the page's progress dialog. doInBackground builds auth and command XML with
 * the RETRUN_TICKET type and calls handlReturnChangePromote. showResult maps the reply to a
 * message and dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.ReturnTicketApply;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;

public class ReturnTicketSubmitTask extends AsyncTask<String, Void, String> {

    final ReturnTicketApply apply;

    ReturnTicketSubmitTask(ReturnTicketApply apply) {
        super();
        this.apply = apply;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestReturnChange(params);
    }

    /**
     * params is not used; the body comes from ReturnTicketApply.getPromoteRequestBody, which the
     * item click listener set.
     */
    protected String requestReturnChange(String... params) {
        String auth_xml = XmlUtils.OrAuth2Xml(
                "RETRUN_TICKET");
        String commended_xml = XmlUtils.HandlReturnChangPromoteRequest2Xml("RETRUN_TICKET",
                ReturnTicketApply.getPromoteRequestBody(apply));
        return SoapUtils.sentOrRequest("handlReturnChangePromote", auth_xml,
                commended_xml, null, null);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected void showResult(String result) {
        super.onPostExecute(result);
        // The reply is searched as plain text for a code attribute, tried in the order RTA_1001,
        // RTA_1002, RTA_1003. A null reply shows the failure toast; a reply matching none of the
        // codes shows nothing.
        if (result != null) {
            if (result.indexOf("code=\"RTA_1001\"") != -1) {
                // This code shows both a dialog and a short toast; the other codes show only a
                // toast.
                new AlertDialog.Builder(apply).setMessage(apply.getString(R.string.msg_submit_return_ticket_success))
                        .setPositiveButton(apply.getString(R.string.action_ok), null).show();

                Toast.makeText(apply, apply.getString(R.string.msg_submit_return_ticket_success_short),
                        Toast.LENGTH_SHORT).show();
            } else if (result.indexOf("code=\"RTA_1002\"") != -1) {
                Toast.makeText(apply, apply.getString(R.string.msg_refund_amount_zero), Toast.LENGTH_SHORT)
                        .show();
            } else if (result.indexOf("code=\"RTA_1003\"") != -1) {
                Toast.makeText(apply, apply.getString(R.string.msg_submit_return_ticket_duplicated),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(apply, apply.getString(R.string.msg_submit_fail), Toast.LENGTH_SHORT).show();
        }

        // This runs on every path above, so the progress dialog is dismissed whatever the reply
        // was.
        ReturnTicketApply.getProgressDialog(apply).dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ReturnTicketApply.getProgressDialog(apply).show();
    }

}
