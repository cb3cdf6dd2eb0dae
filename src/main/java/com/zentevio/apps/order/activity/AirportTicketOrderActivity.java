/*
 * Hosts two order-list fragments in one frame and switches between them when the tab radio group
 * changes. On a fresh start both are added at once with the second hidden. After recreation they
 * are found again by tag, so the tab handler hides one existing instance and shows the other.
 * Title setters, back-button wiring and toast helpers work on views of the same layout.
 */
package com.zentevio.apps.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zentevio.apps.R;

import unnamed.AirportTicketBackListener;

/**
 * 机票订单查询
 */
public class AirportTicketOrderActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * onCreate looks the fragments up by these tags after recreation, so they must match the tags
	 * used when adding.
	 */
	private static final String TAB1_TAG = "orderListFragmentTab1";

	private static final String TAB2_TAG = "orderListFragmentTab2";
	private FragmentManager fragmentManager;
	OrderListFragment tab1Fragment;
	OrderListFragment tab2Fragment;

	private RadioGroup tabGroup;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ght_activity_order_list);
		
		fragmentManager=getSupportFragmentManager();
		if(savedInstanceState==null){
			tab1Fragment=OrderListFragment.newInstance(0);
			tab2Fragment=OrderListFragment.newInstance(1);
			// Adding both up front with tab 2 hidden means the first list shows on start and later
			// tab changes only toggle visibility.
			fragmentManager.beginTransaction().add(R.id.order_list_frame, tab1Fragment,TAB1_TAG).add(R.id.order_list_frame, tab2Fragment,TAB2_TAG).hide(tab2Fragment).commit();
		}else{
			// Recreated: the fragment manager has put both lists back itself.
			tab1Fragment=(OrderListFragment)fragmentManager.findFragmentByTag(TAB1_TAG);
			tab2Fragment=(OrderListFragment)fragmentManager.findFragmentByTag(TAB2_TAG);
		}
		
		tabGroup=(RadioGroup)findViewById(R.id.order_date_tab_group);
		// The listener is registered only after both fragment fields are assigned, so a tab change
		// reaches onCheckedChanged with both set.
		tabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void setTitle(String title) {
		((TextView) findViewById(R.id.title)).setText(title);
	}
	@Override
	public void setTitle(int resId) {
		((TextView)findViewById(R.id.title)).setText(resId);
	}
	protected void initTitleBackView() {
		View bv = findViewById(R.id.backLayout);
		bv.setClickable(true);
		bv.setVisibility(View.VISIBLE);
		bv.setOnClickListener(new AirportTicketBackListener(this));
	}

	protected void initTitleBackView(View.OnClickListener listener) {
		View bv = findViewById(R.id.backLayout);
		bv.setVisibility(View.VISIBLE);
		// Unlike the no-argument version this skips setClickable, but setOnClickListener makes the
		// view clickable anyway.
		bv.setOnClickListener(listener);
	}
	
	public void onBack(View v){
		finish();
	}
	public void toastLong(CharSequence cs){
		Toast.makeText(this, cs, Toast.LENGTH_LONG).show();
	}
	public void toastShort(CharSequence cs){
		Toast.makeText(this, cs, Toast.LENGTH_SHORT).show();
	}
	public void toastLong(int resid){
		Toast.makeText(this, resid, Toast.LENGTH_LONG).show();
	}
	public void toastShort(int resid){
		Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Passing the same fragment twice does nothing. A fragment not yet added goes into the frame
	 * without a tag.
	 */
	public void switchFrament(Fragment from,Fragment to){
		if(from!=to){
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if(!to.isAdded()){
				transaction.hide(from).add(R.id.order_list_frame, to);
			}
			else{
				transaction.hide(from).show(to);
			}
			// The fade applies to both the hide and the show in this transaction.
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
		}
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checking tab 1 hides tab 2 and shows tab 1, and the reverse for tab 2. Any other id
		// changes nothing.
		switch (checkedId) {
		case (R.id.order_date_tab1):
			switchFrament(tab2Fragment,tab1Fragment);
			toastShort("Fragment 1");
			break;
		case (R.id.order_date_tab2):
			switchFrament(tab1Fragment,tab2Fragment);
			toastShort("Fragment 2");
			break;
		}
	}
}
