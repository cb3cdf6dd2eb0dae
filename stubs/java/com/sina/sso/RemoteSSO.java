package com.sina.sso;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for the Sina Weibo SSO service interface (AIDL): the two queries its proxy makes. */
public interface RemoteSSO extends IInterface {

	String getPackageName() throws RemoteException;

	String getActivityName() throws RemoteException;
}
