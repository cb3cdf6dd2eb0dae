/*
 * Ends MyBankSelector with RESULT_OK and the tapped bank in the "bank" extra when a list row is
 * clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.MyBankSelector;
import com.zentevio.apps.member.bean.Bank;

public class BankSelectItemListener implements AdapterView.OnItemClickListener {

    public BankSelectItemListener(MyBankSelector bankSelector) {
        this.selector = bankSelector;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The clicked position is used as an index into the filtered list rather than the full
        // bank list.
        Bank bank = (Bank) MyBankSelector.getFilteredBanks(selector).get(position);

        Intent intent = new Intent();
        intent.putExtra("bank", bank);
        selector.setResult(Activity.RESULT_OK, intent);
        selector.finish();
    }

    final MyBankSelector selector;
}
