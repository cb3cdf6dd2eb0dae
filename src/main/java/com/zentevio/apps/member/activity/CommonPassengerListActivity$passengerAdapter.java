package com.zentevio.apps.member.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.bean.NewAddPassengerBean;
import com.lidroid.xutils.util.LogUtils;

import unnamed.PassengerViewHolder3;
import unnamed.PassengerCheckListener;

/**
 * Binds displayedPassengers, read through the activity, into the row layout
 * view_history_passenger_widget. getItem returns null and getItemId returns 0, so callers must
 * index displayedPassengers by position instead.
 */
public class CommonPassengerListActivity$passengerAdapter extends BaseAdapter{

	final CommonPassengerListActivity activity;
		
	public static CommonPassengerListActivity getActivity(
			CommonPassengerListActivity$passengerAdapter passengerAdapter) {
		return passengerAdapter.activity;
	}
	private Context context;
	public CommonPassengerListActivity$passengerAdapter(CommonPassengerListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	

	@Override
	public int getCount() {
	    LogUtils.e("adaptersize"+activity.getDisplayedPassengers(activity).size());
		return activity.getDisplayedPassengers(activity).size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		// The holder is kept in the activity's shared field and reused through the view tag; after
		// each call the field refers to the holder of the row bound last.
		if (convertView == null) {
			activity.holder= new PassengerViewHolder3(activity, null);  
            convertView=LayoutInflater.from(context).inflate(R.layout.view_history_passenger_widget, null);
            activity.holder.nameText = (TextView) convertView.findViewById(R.id.userNameText);
            activity.holder.typeText = (TextView) convertView.findViewById(R.id.enterpriseType);
            activity.holder.phoneText = (TextView) convertView.findViewById(R.id.PassangerName);
            activity.holder.numberText = (TextView) convertView.findViewById(R.id.tvIntegrity);
            activity.holder.selectBox=(CheckBox) convertView.findViewById(R.id.selectBox);
            activity.holder.container = (LinearLayout) convertView.findViewById(R.id.commonPassengerContainer);
            convertView.setTag(activity.holder);    
        }else{
        	activity.holder=(PassengerViewHolder3) convertView.getTag();  
        }
		// Rows are recycled, so checkbox visibility is set in both branches for every row.
		if (activity.source.equals("member")) {
			activity.holder.selectBox.setVisibility(View.GONE);
		}else {
			activity.holder.selectBox.setVisibility(View.VISIBLE);
		}
		//设置空值
			if (!TextUtils.isEmpty(activity.getDisplayedPassengers(activity).get(arg0).userName)) {
				activity.holder.nameText.setText("姓名："+activity.getDisplayedPassengers(activity).get(arg0).userName);
			}else {
				activity.holder.nameText.setText("姓名：");
			}
			String str="";
			// Same code-to-label mapping as getCertTypeName in the activity; an unknown code
			// leaves the type text empty.
			if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("1")) {
				str="证件："+activity.getString(R.string.credential_type_identity_card);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("2")) {
				str="证件："+activity.getString(R.string.credential_type_passport);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("3")) {
				str="证件："+activity.getString(R.string.credential_type_home_return_pass);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("4")) {
				str="证件："+activity.getString(R.string.credential_type_motherland_pass);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("5")) {
				str="证件："+activity.getString(R.string.credential_type_taiwan_home_pass);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("7")) {
				str="证件："+activity.getString(R.string.credential_type_social_security_card);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("8")) {
				str="证件："+activity.getString(R.string.credential_type_military_card);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("9")) {
				str="证件："+activity.getString(R.string.credential_type_examination_card_of);
			}else if (activity.getDisplayedPassengers(activity).get(arg0).certType.equals("6")) {
				str="证件："+activity.getString(R.string.credential_type_other);
			}
			activity.holder.typeText.setText(str);
			activity.holder.phoneText.setText(activity.getDisplayedPassengers(activity).get(arg0).certNo);
			// Only in selection mode, integrity "0" shows the notice text on a grey row; other
			// values show a white row without it. In member mode these views keep whatever a
			// recycled row last had.
			if (!activity.source.equals("member")) {
				if (activity.getDisplayedPassengers(activity).get(arg0).integrity.equals("0")) {
					activity.holder.numberText.setVisibility(View.VISIBLE);
					activity.holder.container.setBackgroundColor(Color.parseColor("#E9E9E9"));
				}else {
					activity.holder.numberText.setVisibility(View.GONE);
					activity.holder.container.setBackgroundColor(Color.WHITE);
				}			
			}
			// Stores the row position on the checkbox and replaces its listener on every bind,
			// because a recycled checkbox may still hold a listener for an earlier position.
			activity.holder.selectBox.setTag(Integer.valueOf(arg0));
			activity.holder.selectBox.setOnCheckedChangeListener(null);
			activity.holder.selectBox.setChecked(activity.getDisplayedPassengers(activity).get(arg0).isSelect);
			activity.holder.selectBox.setOnCheckedChangeListener(new PassengerCheckListener(this,arg0));	
			LogUtils.e("addPassengerList.get(arg0).isSelect----"+arg0+"-----"+activity.getDisplayedPassengers(activity).get(arg0).isSelect);		
		return convertView;
	}

}
