/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.didi.payment.sign.sdk.sign;

public class SignError {
}
