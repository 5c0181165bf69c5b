/*
 * Base for requests that wrap a RequestParams. Subclasses decide whether their params are valid
 * and build the outgoing JSON, while parseParams turns the params' own JSON string back into an
 * object.
 */
package com.unionpay.tsmservice.mi.request.json;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonRequest {
  /**
   * Subclasses share this field and cast it to their own params type. It may be null, which
   * parseParams rejects.
   */
  protected RequestParams params;
  
  public BaseJsonRequest(RequestParams params) {
    this.params = params;
  }
  
  public abstract boolean isValid();
  
  // Parses the params' JSON string; an empty string yields an empty object.
  public JSONObject parseParams() throws JSONException {
    if (this.params != null) {
      String jsonString = this.params.getJsonString();
      return TextUtils.isEmpty(jsonString) ? new JSONObject() : new JSONObject(jsonString);
    } 
    throw new IllegalArgumentException("target is null");
  }
  
  public RequestParams getParams() {
    return this.params;
  }
  
  public abstract JSONObject toJson() throws JSONException;
}
