/*
 * Adapter that shows the bank list held by MyBankSelector, one row per entry, built from the
 * selector's inflater and the bankitem layout. Count and items are read from the selector's list
 * on every call rather than copied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.MyBankSelector;
import com.zentevio.apps.member.bean.Bank;

public class BankListAdapter extends BaseAdapter {

	final MyBankSelector selector;

	private BankListAdapter(MyBankSelector selector) {
		this.selector = selector;
	}

	/**
	 * The second argument is never read; this constructor only forwards to the private one.
	 */
	public BankListAdapter(MyBankSelector selector, BankListAdapter unused) {
		this(selector);
	}

	@Override
	public int getCount() {
		return MyBankSelector.getBankList(selector).size();
	}

	@Override
	public Object getItem(int position) {
		return MyBankSelector.getBankList(selector).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getView writes the bank at this position into the selector through setSelectedBank, then
		// takes the row label from getReceivedBank.
		MyBankSelector.setSelectedBank(selector, (Bank) MyBankSelector.getBankList(selector).get(position));
		// Inflated with a null parent and without reusing convertView, so a new row view is built
		// on every call.
		View bankItemView = MyBankSelector.getInflater(selector).inflate(R.layout.bankitem, null);
		TextView bankNameTextView = (TextView) bankItemView.findViewById(R.id.bankNameTextView);
		bankNameTextView.setText(MyBankSelector.getReceivedBank(selector).getBankName());
		return bankItemView;
	}

}
