/*
 * Factory passed into the SmsRetriever API descriptor. Each call returns a new i_2 built from the
 * context, looper, settings and both connection callbacks, plus the fixed value 126.
 */
package sms.retriever;

import A7.c_2;

import N7.i_2;

import android.content.Context;
import android.os.Looper;

import y7.e_2;

public final class SmsRetrieverClientFactory extends y7.a_2.a_3 {
    @Override // y7.a_2.a_3
    public final y7.a_2.f_2 a(Context context, Looper looper, c_2 clientSettings, Object apiOptions, e_2.a_2 connectionCallbacks, e_2.b_2 connectionFailedListener) {
        y7.a_2.d_2.c_2 noOptions = (y7.a_2.d_2.c_2) apiOptions;
        return new i_2(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
