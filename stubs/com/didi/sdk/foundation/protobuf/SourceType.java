// Stands in for the push SDK's protobuf enum SourceType (Wire 1.x generated form).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum SourceType implements ProtoEnum {
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
