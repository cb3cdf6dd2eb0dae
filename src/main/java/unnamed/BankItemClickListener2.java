/*
 * Handles a tap in the bank chooser. It picks the credit or debit name and ID arrays by
 * activity.isCredit, stores the chosen bank on the activity, and returns it to the caller in an
 * Intent before finishing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brilavia.tools.FusionField;
import com.brilavia.ui.MemChooseBankActivity;
import com.brilavia.ui.TestDemoActivity;

public class BankItemClickListener2 implements AdapterView.OnItemClickListener {
    final MemChooseBankActivity activity;

    public BankItemClickListener2(MemChooseBankActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int index, long id) {

        // The extra item after the last bank stands for a bank outside the accepted list
        if(activity.isCredit){
            if(FusionField.mCreditBankNames!=null){
                // With 5 names, index 5 is the extra item, and indexes 0 to 4 read the arrays
                // directly.
                if(index==FusionField.mCreditBankNames.length){
                    activity.bankName="不在受理范围内的银行";
                    activity.bankId="ABHC";
                }else{
                    activity.bankName=FusionField.mCreditBankNames[index];
                    // The ID array must be at least as long as the name array, because the same
                    // index reads both.
                    activity.bankId=FusionField.mCreditBankIds[index];
                }
            }
        }else{
            // If the name array is null, bankName and bankId keep whatever values they held
            // before.
            if(FusionField.mDebitBankNames!=null){
                if(index==FusionField.mDebitBankNames.length){
                    activity.bankName="不在受理范围内的银行";
                    activity.bankId="ABHC";
                }else{
                    activity.bankName=FusionField.mDebitBankNames[index];
                    activity.bankId=FusionField.mDebitBankIds[index];
                }
            }
        }
        Intent resultIntent = new Intent(activity, TestDemoActivity.class);
        resultIntent.putExtra("bankName" , activity.bankName);
        resultIntent.putExtra("bankId" , activity.bankId);
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller receives the bank extras
        // with that code.
        activity.setResult(0, resultIntent);
        activity.finish();
    }


}
