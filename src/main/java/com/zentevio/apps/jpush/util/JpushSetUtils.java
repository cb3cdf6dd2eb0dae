/*
 * Turns a comma-separated alias string into a JPush tag set and hands the tags and the full alias
 * to a Handler as one message. setAliasTag does nothing while token is null, and it sends nothing
 * if any comma item fails JpushUtil.isValidTagAndAlias. An empty alias still sends an empty tag
 * set. The Handler and both TagAliasCallback objects are built with this instance, and static
 * accessors expose them and the context.
 */
package com.zentevio.apps.jpush.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.util.LogUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.AliasHandler;
import unnamed.AliasCallback;
import unnamed.TagCallback;
import unnamed.AliasTagMessage;

/**
 * Jpush标签与别名类
 */
public  class JpushSetUtils {
	private String alias;

	private static final int MSG_RETRY = 1001;

	private static final int MSG_SET_ALIAS_TAGS = 1003;
	private String token;

	private Context context;

	public JpushSetUtils(String alias, Context context,String token) {
		this.alias = alias;
		this.context = context;
		this.token = token;
	}

	public void setAliasTag() {

		if (token!=null) {
			Set<String> tags = new LinkedHashSet<String>();
			if (!TextUtils.isEmpty(alias)) {
				// Only the whole string is trimmed, so "a, b" yields "a" and " b"; the
				// LinkedHashSet keeps first-seen order and drops repeats, so "a,b,a" gives {a, b}.
				String[] sArray = alias.trim().split(",");

				for (String sTagItme : sArray) {
					
					if (!JpushUtil.isValidTagAndAlias(sTagItme)) {
						LogUtils.e("标签不符合要求-----");
						return;
					}
					tags.add(sTagItme);
				}
			}
			LogUtils.e(tags+"标签不符合要求-----"+alias+"token---"+token);
			AliasTagMessage message = new AliasTagMessage(this, null);
			message.tags = tags;
			message.alias = alias;
			aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS_TAGS, message));
			
		}
	}

	public static Context getContext(JpushSetUtils jpushSetUtils) {
		return jpushSetUtils.context;
	}

	private final Handler aliasHandler = new AliasHandler(this);
	private final TagAliasCallback aliasCallback = new AliasCallback(this);
	private final TagAliasCallback tagCallback = new TagCallback(this);

	public static Handler getAliasHandler(JpushSetUtils jpushSetUtils) {
		return jpushSetUtils.aliasHandler;
	}

	public static TagAliasCallback getAliasCallback(JpushSetUtils jpushSetUtils) {
		return jpushSetUtils.aliasCallback;
	}

	public static TagAliasCallback getTagCallback(JpushSetUtils jpushSetUtils) {
		return jpushSetUtils.tagCallback;
	}

}
