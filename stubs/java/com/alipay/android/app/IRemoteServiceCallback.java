package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Alipay service's callback interface (AIDL); the plain service never calls it. */
public interface IRemoteServiceCallback extends IInterface {

	abstract class Stub extends Binder implements IRemoteServiceCallback {

		public IBinder asBinder() {
			return this;
		}
	}
}
