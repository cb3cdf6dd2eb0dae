/*
 * Shows a page whose text view responds to taps through a listener built on this activity, with a
 * home image on the title bar. getFileCacheDir builds a folder under external storage, named after
 * the package, and creates it.
 */
package com.zentevio.apps.setting.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.BaseActivity;

import java.io.File;

import unnamed.MemberWeixinHomeListener;
import unnamed.SaveQrImageListener;

public class MemberWeixinPage extends BaseActivity {
	
	private TextView weixinView;

	@Override
	public void onCreate(Bundle mSavedInstanceState) {
		super.onCreate(mSavedInstanceState);
		setContentView(R.layout.member_weixin_page);
		setTitle("官方微信");
		initTitleBackView();
		enableRightImage(R.drawable.title_home, "",
				new MemberWeixinHomeListener(this));
		weixinView = (TextView) this.getViewById(R.id.txtWeixin);
		weixinView.setOnClickListener(new SaveQrImageListener(this));			

	}
	
    public File getFileCacheDir() {
		
		// Example: for package com.zentevio.apps the path is the external storage root, then
		// /com.zentevio.apps/HKWeiXin. mkdirs creates any missing parent folders, and its boolean
		// result is not checked before the File is returned.
		File dir = new File(Environment.getExternalStorageDirectory() + "/"
				+ getPackageName() + "/HKWeiXin");
		dir.mkdirs();
		return dir;
	}
	
}
