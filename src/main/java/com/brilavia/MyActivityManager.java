/*
 * Keeps a process-wide stack of activities so screens can be finished one at a time or all
 * together. The stack is static and created lazily by pushActivity, and every other method allows
 * it to still be null. getScreenManager hands out one shared instance.
 */
package com.brilavia;

import android.app.Activity;

import com.brilavia.tools.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * activity管理，当需要关闭所有activity的时候用到
 */
public class MyActivityManager {
	private static final String TAG = ">>>>>MyActivityManager<<<<<";

	private static Stack<Activity> activityStack;

	/** 管理activity的唯一实例 */
	private static MyActivityManager instance;

	private MyActivityManager() {
	}

	/**
	 * 单例模式
	 * */
	public static MyActivityManager getScreenManager() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	/** 移除指定的Activity */
	public void popActivity(Activity activity) {
		if (activity != null) {
			// finish is called even if the activity was never pushed.
			activity.finish();
			if (activityStack != null) {
				activityStack.remove(activity);
			}
		}
	}

	/** 获取当前Activity（堆栈中最后一个压入的） */
	public Activity currentActivity() {
		Activity activity = null;
		if (activityStack != null) {
			// Once the stack exists but has been emptied, lastElement throws
			// NoSuchElementException.
			activity = activityStack.lastElement();
		}
		return activity;
	}

	/** 添加Activity到堆栈 */
	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/** 结束所有Activity，Activity除external参数中的 */
	public void popAllActivityExceptOne(Class external) {
		if (activityStack == null) {
			return;
		}
		// Targets are gathered first because popActivity removes entries from activityStack, and
		// removing while iterating it would throw ConcurrentModificationException.
		List<Activity> list = new ArrayList<Activity>();
		for (Activity activity : activityStack) {
			// Only the exact class is matched. Passing A keeps instances of A but still finishes
			// instances of A's subclasses.
			if (activity != null&&!activity.getClass().equals(external)) {
				list.add(activity);
			}
		}
		for (Activity activity : list) {
			popActivity(activity);
		}
	}

	/** 打印当前堆栈的activity **/
	public void printStack() {
		if (activityStack != null) {
			for (int i = 0; i < activityStack.size(); i++) {
				LogUtil.d(TAG, "Activity Class(): "
						+ activityStack.get(i).getClass());
			}
		} else {
			LogUtil.d("TAG", "mActivityStack is null");
		}

	}

}
