/*
 * Lets the user pick a bank from a searchable list. onCreate loads all banks from FlightDB, has
 * GlobalUtils rebuild them into the filtered list, and hooks up a search watcher and an item
 * listener that both hold this page. Those classes work through the static helpers, which read the
 * full list, replace the filtered list, reach the adapter and record the chosen bank. onDestroy
 * clears and nulls both lists and closes the database, so the list helpers return null afterwards.
 */
package com.zentevio.apps.member.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.utils.FlightDB;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankSelectItemListener;
import unnamed.BankSearchWatcher;
import unnamed.BankListAdapter;

@ContentView(R.layout.member_mybank)
public class MyBankSelector extends BaseActivity {

	private ListView listView;
	private BankListAdapter adapter;
	private GlobalUtils globalUtils;
	private FlightDB db;
	private Bank selectedBank;
	private AutoCompleteTextView searchInput;
	private List<Bank> bankList;
	private List<Bank> filteredBankList;

	/**
	 * Both lists start empty, so a helper called before onCreate gets an empty list rather than
	 * null.
	 */
	public MyBankSelector() {
		bankList = new ArrayList<>();
		filteredBankList = new ArrayList<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle(R.string.my_bank_text);
		initTitleBackView();
		db = new FlightDB(this);
		globalUtils = GlobalUtils.getGlobalUtils();
		// bankList keeps every bank from the database, while filteredBankList is the narrowed set,
		// starting from the rebuilt full list.
		bankList = db.queryBankList();
		filteredBankList.clear();
		filteredBankList = globalUtils.rebuildBankCodeList(bankList);

		listView = (ListView) getViewById(R.id.locus_list);
		// The adapter is built with this page and a null second argument.
		adapter = new BankListAdapter(this, null);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BankSelectItemListener(this));
		searchInput = (AutoCompleteTextView) findViewById(R.id.search_input);
		searchInput.addTextChangedListener(new BankSearchWatcher(this));
		// Focus moves from the search box to the list, so the box does not start focused.
		searchInput.clearFocus();
		listView.requestFocus();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        bankList.clear();
        filteredBankList.clear();
        bankList = null;
        filteredBankList = null;
        db.closeDB();
        System.gc();
    }

	public View createContentView() {
		return mInflater.inflate(R.layout.member_mybank, null);
	}

    public static LayoutInflater getInflater(MyBankSelector myBankSelector) {
        return myBankSelector.mInflater;
    }

    public static GlobalUtils getBankListHelper(MyBankSelector myBankSelector) {
        return myBankSelector.globalUtils;
    }

    public static void setSelectedBank(MyBankSelector myBankSelector, Bank selectedBank) {
        myBankSelector.selectedBank = selectedBank;
    }

    public static Bank getReceivedBank(MyBankSelector myBankSelector) {
        return myBankSelector.selectedBank;
    }

    public static List getBankList(MyBankSelector myBankSelector) {
        return myBankSelector.bankList;
    }


    public static List getFilteredBanks(MyBankSelector myBankSelector) {
        return myBankSelector.filteredBankList;
    }

    /**
     * Swaps in the new filtered list by reference rather than by copying it.
     */
    public static void setFilteredBanks(MyBankSelector myBankSelector, List filteredBankList) {
        myBankSelector.filteredBankList = filteredBankList;
    }

    public static BankListAdapter getBankAdapter(MyBankSelector myBankSelector) {
        return myBankSelector.adapter;
    }
}
