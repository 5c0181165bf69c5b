// Stands in for the foundation RPC SDK's client type (type only).
package com.didichuxing.foundation.rpc;

public interface hundredseventytwoochnst<Q extends hundredseventytwohzqsb, S extends hundredseventytwokrxvxs> {
}
