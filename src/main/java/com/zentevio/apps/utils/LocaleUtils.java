/*
 * Switches the locale used by the app's Resources at runtime, and defines the preference key that
 * stores the chosen locale index.
 */
package com.zentevio.apps.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 语言设置
 */
public class LocaleUtils {

	/** 默认SharedPreferences里保存语言下标(BaseConfig.SUPPORT_LOCALES)的键，与SettingActivity.LOCALE_DEFAULT相同 */
	public static final String LOCALE_DEFAULT = "com.zentevio.apps.LOCALE_DEFAULT";

	/**
	 * 切换应用的语言
	 */
	public static void setLanguage(Context context, Locale locale) {
		Resources resources = context.getResources();
		Configuration config = resources.getConfiguration();
		// Changes the Configuration object in place and pushes it back, so strings loaded
		// afterwards through these Resources use the new locale.
		config.locale = locale;
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
