// Stands in for the login SDK's signed-in user: it keeps the signed-in driver's uid and token. Nothing in the app
// signs in; both stay null (signed out) until the login SDK's sign-in, which only tests play, calls signIn.
package com.didi.unifylogin.api;

public final class LoginInfoApi {

    private static volatile String uid;
    private static volatile String token;

    private LoginInfoApi() {
    }

    public static String getUid() {
        return uid;
    }

    public static String getToken() {
        return token;
    }

    /** The login SDK's sign-in result; null uid and token are signed out. */
    public static synchronized void signIn(String signedInUid, String signedInToken) {
        uid = signedInUid;
        token = signedInToken;
    }
}
