// Stands in for the push SDK's binary message type (used only as a type).
package com.didi.sdk.protobuf;

public final class BinaryMsg {
}
