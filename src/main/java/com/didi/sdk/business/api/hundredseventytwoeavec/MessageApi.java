/*
 * Declares the push messaging channel: a ready flag, configuration access, and lifecycle calls
 * such as init, start, connect, pause, reset and destroy. Listeners, broadcast receivers and push
 * message types are added with register overloads and removed with matching unregister overloads.
 * Outgoing messages go through send, which takes a numeric code or a MsgType together with a
 * protobuf, Wire message or raw bytes payload, and returns a BigInteger. An implementation is
 * obtained through the service loader.
 */
package com.didi.sdk.business.api.hundredseventytwoeavec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushMessage;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushMessage;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceProvider
public interface MessageApi {

    boolean isReady();
    void release();

    PushConfig getPushConfig();

    /**
     * Each register overload from here to tpushMessage has an unregister overload for the same
     * parameter type further down, and the two should be called in pairs.
     */
    void register(BroadcastReceiver receiver);

    void register(MessageListener<?> listener);

    void register(CommonPushListener handler);

    void register(OnStartPushListener listener);

    void register(DpushMessage msg);

    void register(TpushMessage tpushMessage);

    void setEnabled(boolean enabled);

    void init();

    void reset();

    void destroy();

    String resolveName(Context context, String key);

    /**
     * All four send overloads return a BigInteger for each message sent; the int code variants can
     * take values from MsgCode.
     */
    BigInteger send(int code, BinaryMsg msg);

    BigInteger send(int code, Message msg);

    BigInteger send(int code, byte[] msg);

    BigInteger send(MsgType type, Message msg);

    void unregister(BroadcastReceiver receiver);

    void dispatch(Intent intent);

    void unregister(MessageListener<?> listener);

    void unregister(CommonPushListener handler);

    void unregister(PushConfig env);

    void unregister(OnStartPushListener listener);

    void unregister(DpushMessage msg);

    void unregister(TpushMessage tpushMessage);

    /**
     * Unlike the other unregister overloads, this one takes a String identifier rather than a
     * registered object.
     */
    void unregister(String clientId);

    void setPaused(boolean paused);

    void pause();

    void onBackground();

    void flush();

    boolean isConnected();

    void connect();

    void disconnect();

    void start();

    boolean isActive();

    /**
     * Message code constants.
     */
    public interface MsgCode {
        /**
         * Each constant is named after its own value, so the name gives no meaning beyond the
         * number.
         */
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_111 = 111;
        int CODE_202 = 202;
        int CODE_301 = 301;
        int CODE_303 = 303;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_2089 = 2089;
    }
}
