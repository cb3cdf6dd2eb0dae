package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Alipay secure-payment service interface (AIDL). Plain: asInterface answers a
 * service that never takes money; Pay returns the "not paid" result string. Only a test's own
 * call to Stub.setPaidForTest(true) makes it answer "paid".
 */
public interface IAlixPay extends IInterface {

	String Pay(String orderInfo) throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IAlixPay {

		private static volatile boolean paid;

		/** For tests only: what the next payments answer. */
		public static void setPaidForTest(boolean isPaid) {
			paid = isPaid;
		}

		public static IAlixPay asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// Any non-null binder gives a new local fake and the binder itself goes unused,
			// whereas the real stub wraps the binder as a proxy to the remote service.
			return new Stub() {
				public String Pay(String orderInfo) {
					String status = paid ? "9000" : "6001";
					return "resultStatus={" + status + "};memo={};result={" + orderInfo + "}";
				}

				public void registerCallback(IRemoteServiceCallback callback) {
				}

				public void unregisterCallback(IRemoteServiceCallback callback) {
				}
			};
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
