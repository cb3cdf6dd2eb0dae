package com.umeng.update;

/** Stand-in for the Umeng update callback: gets the status of an update check. */
public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
