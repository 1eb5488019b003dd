/*
 * Binder client for the install-referrer interface. The proxy writes the request bundle into a
 * parcel, sends it with transaction code 1, and reads back either a bundle or null. Both parcels
 * come from Parcel.obtain and are recycled once used.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderBase;
import binder.BinderFlags;
import binder.BinderProxyBase;

public interface InstallReferrerInterface extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public abstract class InstallReferrerStub extends BinderBase implements InstallReferrerInterface {
        public static final int ZERO;

        static {
            ZERO = 0;
        }

        public static final class InstallReferrerProxy extends BinderProxyBase implements InstallReferrerInterface {

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                // The request is written as the interface token, then the int 1 marking a present
                // bundle, then the bundle; the remote side reads it in that order. bundle must be
                // non-null, since writeToParcel is called on it.
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int i = BinderFlags.DEFAULT;
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                Parcel obtain2 = Parcel.obtain();
                try {
                    // readException rethrows an exception the remote side wrote into the reply. On
                    // a RuntimeException the reply is recycled before rethrowing, and the finally
                    // recycles the request in every case.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } catch (RuntimeException e) {
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                // The reply mirrors the request: an int 0 means no bundle, so null is returned;
                // any other value is followed by the bundle.
                if (obtain2.readInt() == 0) {
                    bundle = null;
                } else {
                    bundle = Bundle.CREATOR.createFromParcel(obtain2);
                }
                obtain2.recycle();
                return bundle;
            }

            public InstallReferrerProxy(IBinder iBinder) {
                super(iBinder);
            }
        }
    }
}
