// Stands in for the TSM device service (package "com.miui.tsmclient") that TsmClient hands its
// requests to: it keeps each request with the callback its answer goes through until the service
// side answers it (onResult with errorCode and the Base64 of a marshalled Parcel, or onFailure).
package com.unionpay.tsmservice.mi;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TsmService {

    public static final class Request {
        public final int type;
        public final String params;
        public final BaseResultCallback callback;

        Request(int type, String params, BaseResultCallback callback) {
            this.type = type;
            this.params = params;
            this.callback = callback;
        }
    }

    private final ConcurrentLinkedQueue<Request> requests = new ConcurrentLinkedQueue<>();

    public void request(int type, String params, BaseResultCallback callback) {
        requests.add(new Request(type, params, callback));
    }

    /** The oldest unanswered request, or null. */
    public Request nextRequest() {
        return requests.poll();
    }
}
