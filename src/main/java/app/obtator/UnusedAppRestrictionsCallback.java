/*
 * Turns a raw IBinder into an UnusedAppRestrictionsCallback. It reuses the in-process object when
 * the binder holds one and wraps the binder in a BinderProxy otherwise.
 */
package app.obtator;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface through which the unused app restrictions backport service hands back its
 * result.
 */
public interface UnusedAppRestrictionsCallback extends IInterface {

    final class BinderProxy implements UnusedAppRestrictionsCallback {
        /**
         * Must equal the descriptor the callback's implementation registers. Otherwise
         * queryLocalInterface never matches and every binder gets wrapped.
         */
        private static final String DESCRIPTOR =
                "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback";

        private final IBinder remote;

        private BinderProxy(IBinder remote) {
            this.remote = remote;
        }

        /**
         * The callback behind {@code binder}: the local object when it lives in this process,
         * otherwise a proxy for the remote one; null for a null binder.
         */
        public static UnusedAppRestrictionsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Non-null only for a binder in this process that has an interface attached under
            // DESCRIPTOR.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof UnusedAppRestrictionsCallback) {
                return (UnusedAppRestrictionsCallback) local;
            }
            // Reached for remote binders and for local ones whose attached interface is of another
            // type.
            return new BinderProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
