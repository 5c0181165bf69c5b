// Stands in for the login SDK's signed-in user: it keeps the signed-in driver's uid, token and phone. Nothing in the
// app signs in; all stay null (signed out) until the login SDK's sign-in, which only tests play, calls signIn.
package com.didi.unifylogin.api;

public final class LoginInfoApi {

    private static volatile String uid;
    private static volatile String token;
    private static volatile String phone;

    private LoginInfoApi() {
    }

    public static String getUid() {
        return uid;
    }

    public static String getToken() {
        return token;
    }

    public static String getPhone() {
        return phone;
    }

    /** The login SDK's sign-in result; null uid, token and phone are signed out. */
    public static synchronized void signIn(String signedInUid, String signedInToken, String signedInPhone) {
        uid = signedInUid;
        token = signedInToken;
        phone = signedInPhone;
    }
}
