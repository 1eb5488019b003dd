/*
 * Abstract client base whose static initializer builds the "SmsRetriever.API" descriptor from a
 * SmsRetrieverClientFactory and a fresh clientKey; the constructor only forwards its arguments.
 */
package sms.retriever;

import android.content.Context;

import y7.d_2;

public abstract class SmsRetrieverClient extends d_2<y7.a_2.d_2.c_2> {
    public static final y7.a_2 API;

    static {
        y7.a_2.g clientKey = new y7.a_2.g<>();
        API = new y7.a_2<>("SmsRetriever.API", new SmsRetrieverClientFactory(), clientKey);
    }

    public SmsRetrieverClient(Context context, y7.a_2 api, y7.a_2.d_2 options, d_2.a_2 settings) {
        super(context, api, options, settings);
    }
}
