// Stands in for the foundation RPC SDK's request type (type only).
package com.didichuxing.foundation.rpc;

public interface hundredseventytwohzqsb {
}
