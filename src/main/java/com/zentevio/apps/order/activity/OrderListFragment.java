/*
 * A list fragment whose rows come from OrderListFragmentAdapter, with the list type passed through
 * its arguments. newInstance stores the type using the class name as the key, and onCreate reads
 * it back under the same key. The adapter is attached on the first onStart after each new view is
 * inflated.
 */
package com.zentevio.apps.order.activity;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentevio.apps.R;

import unnamed.OrderListFragmentAdapter;

public class OrderListFragment extends ListFragment {
	private OrderListFragmentAdapter adapter;
	/**
	 * Each onCreateView sets this to true, so a newly inflated ListView gets the adapter once in
	 * onStart and later starts on the same view skip rebinding.
	 */
	private boolean adapterPending=true;
	private int listType=0;
	public static OrderListFragment newInstance(int listType){
		OrderListFragment fragment=new OrderListFragment();
		Bundle args = new Bundle();
		args.putInt(OrderListFragment.class.getName(), listType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are set only by newInstance, so the fragment must be created through it.
		listType=getArguments().getInt(OrderListFragment.class.getName());
		Log.i("OrderListFragment", listType+"");
		adapter=new OrderListFragmentAdapter(this, getActivity().getLayoutInflater());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapterPending=true;
		return inflater.inflate(R.layout.ght_fragment_order_list, null);
	}

	@Override
	public void onStart() {
		if(adapterPending){
			// getListView needs the view built in onCreateView, which is why binding waits for
			// onStart. ListFragment also requires the inflated layout to contain a ListView with
			// the android list id.
			getListView().setAdapter(adapter);
			adapterPending=false;
			adapter.notifyDataSetChanged();
		}
		super.onStart();
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

}
