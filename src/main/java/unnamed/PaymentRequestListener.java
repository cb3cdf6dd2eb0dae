/*
 * Receives request results for the demo activity. The bank-list callback opens
 * MemChooseBankActivity for a result with request code 0.
 */
package unnamed;

import android.content.Intent;

import com.brilavia.ui.MemChooseBankActivity;
import com.brilavia.ui.OnRequestListener;
import com.brilavia.ui.TestDemoActivity;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequestListener implements OnRequestListener {
	
	TestDemoActivity activity;
	
	public PaymentRequestListener(TestDemoActivity act) {
		this.activity = act;
	}
	
	public void onFinish(String[] payBankValue, String[] payBankName) {
		// Either array being non-null is enough; their contents are not read here.
		if (payBankValue != null || payBankName != null) {
			Intent intent = new Intent(activity,MemChooseBankActivity.class);	
			activity.startActivityForResult(intent, 0);
		}
	}
	
	public void onFinish(HashMap<String, String> map, HashMap<String, String> map2) {
		if (map == null) {
			return;
		}
		for (Map.Entry<String, String> entry : map.entrySet()) {
			
		}
	}
	
}
