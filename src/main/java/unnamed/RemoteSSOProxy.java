/*
 * Client-side Binder proxy for the remote SSO interface: each call writes the interface token into
 * a pooled Parcel, sends a transaction over the held IBinder, rethrows any remote exception and
 * reads back one string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.sina.sso.RemoteSSO;

public class RemoteSSOProxy implements RemoteSSO
    {
        private IBinder mRemote;
        
        public RemoteSSOProxy(IBinder remote)
        {
            this.mRemote = remote;
        }
        
        @Override
        public IBinder asBinder()
        {
            return this.mRemote;
        }
        
        public String getInterfaceDescriptor()
        {
            return "com.sina.sso.RemoteSSO";
        }
        
        @Override
        public String getPackageName() throws RemoteException
        {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String packageName = null;

            try
            {
                // The token equals getInterfaceDescriptor's string; a Binder stub conventionally
                // checks it before reading the call.
                data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                // Code 1 serves getPackageName and code 2 getActivityName, and they must match the
                // remote side's codes; flag 0 makes the call wait for the reply.
                mRemote.transact(1, data, reply, 0);
                // A remote exception written into the reply is thrown here, before any string is
                // read.
                reply.readException();
                packageName = reply.readString();
            }
            finally
            {
                // Both Parcels go back to the pool even when the transaction or readException
                // throws.
                reply.recycle();
                data.recycle();
            }

            return packageName;
        }
        
        @Override
        public String getActivityName() throws RemoteException
        {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String activityName = null;

            try
            {
                data.writeInterfaceToken("com.sina.sso.RemoteSSO");
                mRemote.transact(2, data, reply, 0);
                reply.readException();
                activityName = reply.readString();
            }
            finally
            {
                reply.recycle();
                data.recycle();
            }

            return activityName;
        }
    }
