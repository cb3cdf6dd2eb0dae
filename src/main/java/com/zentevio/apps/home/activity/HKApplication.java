/*
 * Application subclass that stores itself in a static field during onCreate so getInstance can
 * reach it from anywhere. mBMapManager starts null and is left for other code to create.
 */
package com.zentevio.apps.home.activity;

import android.app.Application;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;

/**
 * 应用程序类：保存全局唯一的实例和百度地图引擎
 */
public class HKApplication extends Application {
	private static HKApplication instance;
	// 百度地图引擎，地图页面首次使用时创建
	public BMapManager mBMapManager = null;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Returns null until the application's onCreate has run.
	 */
	public static HKApplication getInstance() {
		return instance;
	}

	// 百度地图引擎的状态监听
	public static class MyGeneralListener implements MKGeneralListener {
	}
}
