/*
 * Receives the JPush result of setting an alias. On code 6002 with a connected network, it posts
 * message 1001 back to the shared alias handler so the alias is set again after 60 seconds. Other
 * codes get no action beyond the log line.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.zentevio.apps.jpush.util.JpushSetUtils;
import com.zentevio.apps.jpush.util.JpushUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.Set;

public class AliasCallback implements TagAliasCallback {

	final JpushSetUtils utils;

	public AliasCallback(JpushSetUtils utils) {
		this.utils = utils;
	}
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		LogUtils.e("-----------mAliasCallback-------"+code);
		String logs;
        switch (code) {
        case 0:
            break;

        case 6002:
            // retry setting the alias a minute later
            if (JpushUtil.isConnected(JpushSetUtils.getContext(utils))) {
                // The handler's 1001 case calls setAliasAndTags with this alias and reports back
                // here, so the retry repeats every 60000 ms while the code stays 6002 and the
                // device is connected.
                JpushSetUtils.getAliasHandler(utils).sendMessageDelayed(JpushSetUtils.getAliasHandler(utils).obtainMessage(1001, alias), 60000L);
            }
            break;

        default:
            logs = "Failed with errorCode = " + code;
        }
	}

}
