package com.unionpay.tsmservice.mi.request;

/**
 * Base of the request parameters; the JSON string may be empty.
 */
public class RequestParams {
    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
