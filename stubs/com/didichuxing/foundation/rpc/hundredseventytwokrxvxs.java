// Stands in for the foundation RPC SDK's response type (type only).
package com.didichuxing.foundation.rpc;

public interface hundredseventytwokrxvxs {
}
