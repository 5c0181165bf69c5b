// Stands in for the foundation RPC SDK's thread choice for delivering a result.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN,
    WORKER
}
