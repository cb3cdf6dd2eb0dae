/*
 * Item click handler for the hotline list. The tapped entry's contact opens as an email draft when
 * it contains "@", and otherwise opens in the phone dialer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zentevio.apps.member.activity.HotlinePage;
import com.zentevio.apps.setting.bean.HotlineBean;

public class HotlineItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		HotlineBean hotline = (HotlineBean) HotlinePage.getHotlines(hotlinePage).get(position);
		// ACTION_DIAL only fills in the dialer, so the user places the call and no call permission
		// is needed.
		if(hotline.phoneNo.contains("@")){
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+hotline.phoneNo));
			hotlinePage.startActivity(intent);
		}else{
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+hotline.phoneNo));
			hotlinePage.startActivity(intent);
		}
	}
	final HotlinePage hotlinePage;
	/**
	 * 客服热线列表item点击事件
	 */
	public HotlineItemClickListener(HotlinePage hotlinePage) {
		super();
		this.hotlinePage = hotlinePage;
	}
	
}
