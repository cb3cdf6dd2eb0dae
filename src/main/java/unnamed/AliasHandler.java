/*
 * Runs the JPush registration calls for JpushSetUtils. What 1001 carries a String alias and
 * reports to the alias callback. What 1003 carries an AliasTagMessage and reports to the tag
 * callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.zentevio.apps.jpush.util.JpushSetUtils;

public class AliasHandler extends Handler {

	final JpushSetUtils utils;

	public AliasHandler(JpushSetUtils utils) {
		this.utils = utils;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
              case 1001: // set alias
            	  // msg.obj must be a String or the cast throws; tags are passed as null here.
            	  JPushInterface.setAliasAndTags(JpushSetUtils.getContext(utils), (String) msg.obj, null,JpushSetUtils.getAliasCallback(utils));
                  break;
                  
              case 1003: // set tags
            	   // The sender must attach an AliasTagMessage, as TagCallback does when it
            	   // retries.
            	   AliasTagMessage tagMessage = (AliasTagMessage) msg.obj;
                   JPushInterface.setAliasAndTags(JpushSetUtils.getContext(utils), tagMessage.alias ,tagMessage.tags, JpushSetUtils.getTagCallback(utils));
                  break;
             }
	}

}
