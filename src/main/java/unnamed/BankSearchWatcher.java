/*
 * Refilters MyBankSelector's bank list into its filtered list whenever the search text changes,
 * then refreshes the selector's adapter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.member.activity.MyBankSelector;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.member.utils.StringUtil;

import java.util.List;

public class BankSearchWatcher implements TextWatcher {

    public BankSearchWatcher(MyBankSelector bankSelector) {
        selector = bankSelector;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Filter bankList by searchKeyWord;
        String bankName = "";
        // The keyword is upper-cased but bank names are not, so typing "abc" matches only names
        // containing "ABC".
        String searchKeyWord = editable.toString().toUpperCase();

        // With no filtered list nothing happens; with an empty bank list the filtered list is
        // cleared but the adapter is not notified.
        if (null != MyBankSelector.getFilteredBanks(selector)) {
            MyBankSelector.getFilteredBanks(selector).clear();

            if (null != MyBankSelector.getBankList(selector) && MyBankSelector.getBankList(selector).size() > 0) {
                for (Bank bank : (List<Bank>) MyBankSelector.getBankList(selector)) {
                    bankName = bank.getBankName();
                    if (StringUtil.valid(bankName)) {
                        // A name matches when it contains the keyword anywhere.
                        if (bankName.indexOf(searchKeyWord) != -1
                                || bankName.startsWith(searchKeyWord)) {
                            MyBankSelector.getFilteredBanks(selector).add(bank);
                        }
                    }
                }
                // An empty keyword matches every valid name, so the collected matches are dropped
                // and the filtered list is replaced by the helper's rebuilt list.
                if ("".equals(searchKeyWord)) {
                    MyBankSelector.getFilteredBanks(selector).clear();
                    MyBankSelector.setFilteredBanks(selector, MyBankSelector.getBankListHelper(selector).rebuildBankCodeList(MyBankSelector.getBankList(selector)));
                }

                MyBankSelector.getBankAdapter(selector).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    final MyBankSelector selector;

}
