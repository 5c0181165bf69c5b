/*
 * Adds no fields, so the JSON string from RequestParams is its only content.
 */
package com.unionpay.tsmservice.mi.request;

public class QueryVendorPayStatusForAddingCardRequestParams extends RequestParams {
}
