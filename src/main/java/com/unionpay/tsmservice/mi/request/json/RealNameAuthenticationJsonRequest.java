/*
 * Turns real-name authentication params into a flat JSON object under fixed key names. isValid
 * demands only a merchant ID and a user name; every other field is copied as-is, present or not.
 */
package com.unionpay.tsmservice.mi.request.json;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationJsonRequest extends BaseJsonRequest {
  public RealNameAuthenticationJsonRequest(RealNameAuthenticationRequestParams params) {
    super(params);
  }
  
  @Override
  public boolean isValid() {
    // Both checks cast params, which the constructor's parameter type makes a
    // RealNameAuthenticationRequestParams. A null params throws NullPointerException here instead
    // of returning false. For example, a merchant ID "m1" with an empty user name gives false.
    return !TextUtils.isEmpty(((RealNameAuthenticationRequestParams)this.params).getMerchantId()) && !TextUtils.isEmpty(((RealNameAuthenticationRequestParams)this.params).getUserName());
  }
  
  @Override
  public JSONObject toJson() throws JSONException {
    // JSONObject.put with a null value removes the key instead of storing null. So any getter
    // below that returns null leaves its key out, and toJson never checks isValid itself.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("userName", ((RealNameAuthenticationRequestParams)this.params).getUserName());
    jsonObject.put("merchantId", ((RealNameAuthenticationRequestParams)this.params).getMerchantId());
    jsonObject.put("walletPhoneNo", ((RealNameAuthenticationRequestParams)this.params).getWalletPhoneNo());
    jsonObject.put("simNum", ((RealNameAuthenticationRequestParams)this.params).getSimNum());
    jsonObject.put("simNo", ((RealNameAuthenticationRequestParams)this.params).getSimNo());
    jsonObject.put("simNo2", ((RealNameAuthenticationRequestParams)this.params).getSimNo2());
    jsonObject.put("rootFlag", ((RealNameAuthenticationRequestParams)this.params).getRootFlag());
    jsonObject.put("sessionId", ((RealNameAuthenticationRequestParams)this.params).getSessionId());
    jsonObject.put("scene", ((RealNameAuthenticationRequestParams)this.params).getScene());
    jsonObject.put("userRealName", ((RealNameAuthenticationRequestParams)this.params).getUserRealName());
    jsonObject.put("userIDCard", ((RealNameAuthenticationRequestParams)this.params).getUserIdCard());
    return jsonObject;
  }
}
