/*
 * Declares a Binder interface with one call that asks for the unused app restrictions status and
 * passes a callback binder to receive the answer. The nested Stub runs on the service side: it
 * checks the interface descriptor on incoming call codes, turns the parcelled callback binder back
 * into a callback object and hands it to the subclass's implementation.
 */
package app.obtator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the unused app restrictions backport service.
 */
public interface UnusedAppRestrictionsService extends IInterface {
    /**
     * Requests the unused app restrictions status; the result is delivered to {@code binder}.
     */
    void requestUnusedAppRestrictions(UnusedAppRestrictionsCallback binder);

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements UnusedAppRestrictionsService {
        /**
         * Interface descriptor used to verify incoming transactions.
         */
        private static final String DESCRIPTOR =
                "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService";

        /**
         * The request uses the first user call code, so callers must number the transaction the
         * same way for onTransact to route it here.
         */
        static final int TRANSACTION_requestUnusedAppRestrictions = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // attachInterface registers this object under the descriptor, so queryLocalInterface
            // can return it directly to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user call codes carry the descriptor header; system codes such as
            // INTERFACE_TRANSACTION are excluded because enforcing the header on them would reject
            // them.
            if (code >= IBinder.FIRST_CALL_TRANSACTION
                    && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_requestUnusedAppRestrictions: {
                    UnusedAppRestrictionsCallback callback;
                    callback = UnusedAppRestrictionsCallback.BinderProxy.asInterface(
                            data.readStrongBinder());
                    // Nothing is written to reply; the result goes back through the callback.
                    this.requestUnusedAppRestrictions(callback);
                    return true;
                }
                default: {
                    // Codes not handled here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
