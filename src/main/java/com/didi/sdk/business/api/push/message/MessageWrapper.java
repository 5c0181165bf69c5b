/*
 * Holds one push message: its metadata fields and a body that Gson parses into the type T resolved
 * from the listener. One constructor copies the metadata from a UnifyReq and parses req.msg_body.
 * The other takes a JSONObject, fills the metadata with UnifyReq defaults or empty strings, and
 * parses the whole object as the body.
 */
package com.didi.sdk.business.api.push.message;

import com.didi.sdk.business.api.hundredseventytwoeavec.MessageListener;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class MessageWrapper<T> {
    public @interface ErrorCode {
        int CODE_15000 = 15000;
        int CODE_90000 = 90000;
        int CODE_90001 = 90001;
        int CODE_10034 = 10034;
        int CODE_10011 = 10011;
        int CODE_10061 = 10061;
        int CODE_16000 = 16000;
        int CODE_990005 = 990005;
    }
    private static final String LOG_TAG = "DmcMsg -> ";

    public MessageWrapper(UnifyReq req, MessageListener<T> listener) throws JsonParseException {
        id = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        // The target type comes from TypeResolver.resolve on the listener, so the listener's type
        // argument decides what T is; a body that does not fit surfaces as JsonParseException.
        msgBody = new Gson().fromJson(req.msg_body, TypeResolver.resolve(listener));
    }

    public MessageWrapper(JSONObject jsonObject, MessageListener<T> listener) throws JsonParseException {
        // A bare JSONObject carries no metadata, so defaults and empty strings are used here, not
        // nulls, and later reads of these fields do not fail on null.
        id = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";

        // The object is turned back into JSON text because Gson parses from a string, not from a
        // JSONObject.
        msgBody = new Gson().fromJson(jsonObject.toString(), TypeResolver.resolve(listener));
    }

    public Integer id;

    public String msgId;

    public String msgType;

    public Integer businessId;

    public Integer expireTime;

    public String level;

    public String media;

    /**
     * Message body parsed from JSON.
     */
    public T msgBody;
}
