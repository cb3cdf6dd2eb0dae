/*
 * Lists the member's saved bank cards and offers buttons to add a deposit or credit card. The
 * cards are read from SharedPreferences as one "@"-joined string and parsed into CardBean objects
 * before the adapter is attached. The adapter receives this activity, and getCardList exposes the
 * parsed list to outside classes.
 */
package com.zentevio.apps.member.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.member.bean.CardBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BankCardAdapter;

@ContentView(R.layout.my_bank_card)
public class MyBankCard extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	public final static String DEPOSIT = "DEPOSIT";
	public final static String CREDIT = "CREDIT";

	private ListView listView;
	private BankCardAdapter adapter;
	private List<CardBean> cards;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		setTitle(R.string.profile_mybankcard_text);
		initTitleBackView();
		initBtnRightWord();
		initTvRightWord();
	}

	/**
	 * Points both add buttons at onClick, which picks the target screen by view id.
	 */
	private void initTvRightWord() {
		TextView btnCredit = (TextView) findViewById(R.id.add_credit_card);
		TextView btnDeposit = (TextView) findViewById(R.id.add_deposit_card);
		btnCredit.setOnClickListener(this);
		btnDeposit.setOnClickListener(this);
	}

	/**
	 * Loads the cards before the adapter exists. A missing or empty "CARDS" value gives an empty
	 * list; otherwise each "@"-separated piece goes to CardBean.str2CB. Example: "a@b" gives two
	 * cards, and because String.split drops trailing empty pieces, "a@b@" also gives two.
	 */
	private void initBtnRightWord() {
		SharedPreferences preferences = getSharedPreferences("CARDS", MODE_PRIVATE);
		String str = preferences.getString("CARDS", "");
		cards = new ArrayList<CardBean>();
		if (!str.equals("")) {
			String[] strs = str.split("@");
			for (int i = 0; i < strs.length; i++) {
				CardBean cback = CardBean.str2CB(strs[i]);
				cards.add(cback);
			}
		}
		listView = (ListView) findViewById(R.id.my_bank_list_view);
		adapter = new BankCardAdapter(this, getLayoutInflater());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Only the two add buttons use this listener, so one of the two cases always sets the target
	 * class before startActivity.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.add_deposit_card:
			intent.setClass(this, DepositCard.class);
			break;
		case R.id.add_credit_card:
			intent.setClass(this, CreditCard.class);
			break;
		default:
			break;
		}
		startActivity(intent);
	}
    /**
     * Returns the live list rather than a copy, for classes that are given this activity.
     */
    public static List getCardList(MyBankCard myBankCard) {
        return myBankCard.cards;
    }
}
