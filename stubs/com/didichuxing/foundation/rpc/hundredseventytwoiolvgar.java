// Stands in for the foundation RPC SDK's service marker and its result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredseventytwoiolvgar {

    interface hundredseventytwojlkiekcw_2<T> {
        void onSuccess(T t);

        void onFailure(IOException e);
    }
}
