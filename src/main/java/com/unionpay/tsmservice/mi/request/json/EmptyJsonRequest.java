/*
 * Request whose JSON body is always empty. It counts as valid whenever a params object was
 * supplied, so only the presence of that object matters.
 */
package com.unionpay.tsmservice.mi.request.json;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;

import org.json.JSONObject;

public class EmptyJsonRequest extends BaseJsonRequest {
  public EmptyJsonRequest(QueryVendorPayStatusForAddingCardRequestParams params) {
    super(params);
  }
  
  @Override
  public boolean isValid() {
    return this.params != null;
  }
  
  @Override
  public JSONObject toJson() {
    return new JSONObject();
  }
}
