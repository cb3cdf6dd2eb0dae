/*
 * Submits the alteration as a SOAP request off the main thread and reports the outcome.
 * onPreExecute shows the screen's progress dialog. doInBackground builds auth and request XML from
 * the action type and request body and sends them. onPostExecute maps known result codes to a
 * dialog or toast, then dismisses the progress dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.AlterationApplication;
import com.zentevio.apps.member.utils.XmlUtils;
import com.zentevio.apps.schedule.utils.SoapUtils;

/**
 * 提交改签任务
 * 
 *
 */
public class AlterationSubmitTask extends AsyncTask<String, Void, String> {

	
	AlterationApplication application;
	
	/** 
	 * 构造函数
	 * 
	 * @param application -应用代表
	 */
	public AlterationSubmitTask(AlterationApplication application) {
		super();
		this.application=application;

	}

	
	/**
	 * 不在主线程中执行的任务
	 * 
	 * @param params - 不在使用
	 * 
	 */
	@Override
	protected String doInBackground(String... params) {
		
		
		
		
		// This runs on a worker thread, so it must not touch views; its return value is handed to
		// onPostExecute on the UI thread.
		return sendRequest(params);
	}
	/**
	 * 返回结果处理
	 * 
	 * @param results - SOAP请求返回结果
	 */
	@Override
	protected void onPostExecute(String results) {
		
		 
		 showResult(results);
		

	}
	/**
	 * 
	 * 发送改签SOAP请求
	 * @param params - 不在使用
	 * @return SOAP请求返回结果
	 */
	protected String sendRequest(String... params) {

		
		
		// Both XML parts are built from the same action type; the response string, or null, flows
		// back through doInBackground.
		return SoapUtils.sentOrRequest(
				
				"handlReturnChangePromote", 
				

				
				XmlUtils.OrAuth2Xml(AlterationApplication.getActionType(application)),
				
				XmlUtils.HandlReturnChangPromoteRequest2Xml(
						
						AlterationApplication.getActionType(application),
					
						AlterationApplication.getRequestBody(application)), 
				
				null, null);
	}

	
	
	/**
	 *对请求返回结果进行显示给用户
	 *
	 *@param result - 显示结果
	 */
	
	protected void showResult(String result) {
		super.onPostExecute(result);
		
		
		 
		if (result!=null) {
			 
			// Codes are found by searching for the exact attribute text. Cancellation codes get a
			// modal dialog, and the other two known codes get a short toast.
			if(result.indexOf("code=\"CFA_1001\"")!=-1){
				
				new AlertDialog.Builder(application)
						.setMessage(
								application.getString(R.string.alteration_flight_cancelled))
						.setPositiveButton(application.getString(R.string.hint_ok), null).show();
			}else if(result.indexOf("code=\"CFA_1002\"")!=-1) {
				Toast.makeText(application, application.getString(R.string.alteration_flight_file_fail), Toast.LENGTH_SHORT).show();				
			}else if(result.indexOf("code=\"PCA_1001\"")!=-1) {

				new AlertDialog.Builder(application)
						.setMessage(
								application.getString(R.string.alteration_pnr_cancelled))
						.setPositiveButton(application.getString(R.string.hint_ok), null ).show();
			} else if(result.indexOf("code=\"PCA_1002\"")!=-1) {
				Toast.makeText(application, application.getString(R.string.alteration_pnr_file_fail), Toast.LENGTH_SHORT).show();				
			} else {
				// Any non-null response without one of the four codes is reported as a system
				// error, the same as a null response.
				Toast.makeText(application, application.getString(R.string.alteration_online_system_error), Toast.LENGTH_SHORT).show();
				
			}
			 
		}
		else{
			Toast.makeText(application, application.getString(R.string.alteration_online_system_error), Toast.LENGTH_SHORT).show();	
		}
		 
		 
		// Dismissal follows every branch, including null, so the progress dialog opened in
		// onPreExecute is closed on every outcome.
		AlterationApplication.getProgressDialog(application).dismiss();
		 

	}
    /**
     * 异步任务之前执行，显示进度对话框
     * 
     * 
     */
	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		AlterationApplication.getProgressDialog(application).show();

	}

}
