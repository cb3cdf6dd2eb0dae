package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/** Stand-in for the Umeng social listener interfaces the app implements. */
public class SocializeListeners {

	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity);
	}

	public interface UMAuthListener {
		void onStart(SHARE_MEDIA platform);

		void onComplete(Bundle value, SHARE_MEDIA platform);

		void onError(SocializeException error, SHARE_MEDIA platform);

		void onCancel(SHARE_MEDIA platform);
	}

	public interface UMDataListener {
		void onStart();

		void onComplete(int status, Map<String, Object> info);
	}
}
