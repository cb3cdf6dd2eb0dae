/*
 * Receives the JPush result of setting an alias and tags. On code 6002 with a connected network,
 * it packs both into an AliasTagMessage and posts message 1003 to the alias handler to retry after
 * 60 seconds.
 */
package unnamed;

import cn.jpush.android.api.TagAliasCallback;

import com.zentevio.apps.jpush.util.JpushSetUtils;
import com.zentevio.apps.jpush.util.JpushUtil;
import com.lidroid.xutils.util.LogUtils;

import java.util.Set;

public class TagCallback implements TagAliasCallback {

	final JpushSetUtils utils;

	public TagCallback(JpushSetUtils utils) {
		this.utils = utils;
	}
	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		LogUtils.e("----------TagsCallback--------"+code);
        switch (code) {
        case 0:
            break;
        case 6002:
            // retry setting alias and tags a minute later
            if (JpushUtil.isConnected(JpushSetUtils.getContext(utils))) {
                // The message carries both values because the handler's 1003 case sets the alias
                // and the tags together. The retry reports back here, so it repeats every minute
                // while 6002 persists.
                AliasTagMessage tagMessage = new AliasTagMessage(utils, null);
                tagMessage.tags = tags;
                tagMessage.alias = alias;
                JpushSetUtils.getAliasHandler(utils).sendMessageDelayed(JpushSetUtils.getAliasHandler(utils).obtainMessage(1003, tagMessage), 60000L);
            }
            break;

        default:
            break;
        }

	}

}
