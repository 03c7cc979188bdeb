/*
 * Defines the cross-process service store interface together with its Binder plumbing. A host
 * implements Stub, and onTransact decodes each call into getCachedService or cacheService. A
 * client turns the host's IBinder into a BinderStore with asInterface; in another process that
 * gives a Proxy, which packs each call into Parcels.
 */
package app.ipc.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The cross-process service store (written as aidl would generate it): look a service binder up, or ask the host to cache it. */
public interface BinderStore extends IInterface {

    IBinder getCachedService(String name) throws RemoteException;

    void cacheService(String name) throws RemoteException;

    abstract class Stub extends Binder implements BinderStore {
        private static final String DESCRIPTOR = "app.ipc.service.BinderStore";
        /**
         * Stub and Proxy must agree on these codes; renumbering them on one side makes calls reach
         * the wrong method or fall through to the default handler.
         */
        static final int TRANSACTION_getCachedService = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cacheService = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the host's own process, queryLocalInterface finds the Stub itself, so its calls skip
         * parceling; elsewhere each call goes through a Proxy.
         */
        public static BinderStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BinderStore) {
                return (BinderStore) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's interface-descriptor query with this interface's
                // descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getCachedService:
                    // enforceInterface checks the token written by the Proxy's writeInterfaceToken
                    // and throws SecurityException when a caller sends a different descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder result = getCachedService(data.readString());
                    reply.writeNoException();
                    // The result may be null; writeStrongBinder accepts null, and the Proxy's
                    // readStrongBinder then returns null for a name that has no cached service.
                    reply.writeStrongBinder(result);
                    return true;
                case TRANSACTION_cacheService:
                    data.enforceInterface(DESCRIPTOR);
                    cacheService(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements BinderStore {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder getCachedService(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The writes must match the Stub's reads in order: the interface token first,
                    // then the name.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    remote.transact(TRANSACTION_getCachedService, data, reply, 0);
                    // readException rethrows on this side an exception that the host recorded in
                    // the reply; after writeNoException it returns normally.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cacheService(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    // Flags 0 make the call synchronous, so it waits for the host's reply even
                    // though no value comes back.
                    remote.transact(TRANSACTION_cacheService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
