/*
 * Share button handler that builds the activity's ShareWindow on first use, wired to a
 * ShareChannelClickListener for this content. It then shows the window at the bottom centre of the
 * given view's window.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.zentevio.apps.home.activity.BaseActivity;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.entity.ShareContent;
import com.lidroid.xutils.util.LogUtils;

public class ShareClickListener2 implements View.OnClickListener{
	final BaseActivity activity;
	private final ShareContent content;
	/**
	 * Anchor whose window token is used to place the popup.
	 */
	private final View view;
	public ShareClickListener2(BaseActivity activity,final View view,
			final ShareContent content){
		this.activity=activity;
		this.view = view;
		this.content = content;
	}
	@Override
	public void onClick(View v) {
		try {
			// Once set, the window keeps the listener and content from the click that created it;
			// later clicks only show it again.
			if(activity.menuWindow==null){
				
				activity.menuWindow = new ShareWindow(activity,new ShareChannelClickListener(this,content));
			}
			LogUtils.v("view"+view);
			//显示窗口  
			activity.menuWindow.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
		} catch (Exception e) {
		}
	}

}
