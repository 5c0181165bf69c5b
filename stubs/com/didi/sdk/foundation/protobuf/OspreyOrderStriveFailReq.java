// Stands in for the push SDK's protobuf message OspreyOrderStriveFailReq (Wire 1.x generated form, parsed by the real Wire runtime).

package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OspreyOrderStriveFailReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    public OspreyOrderStriveFailReq(String oid) {
        this.oid = oid;
    }

    private OspreyOrderStriveFailReq(Builder builder) {
        this(builder.oid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OspreyOrderStriveFailReq)) return false;
        OspreyOrderStriveFailReq o = (OspreyOrderStriveFailReq) other;
        return equals(oid, o.oid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = oid != null ? oid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder() {
        }

        public Builder(OspreyOrderStriveFailReq message) {
            super(message);
            if (message == null) return;
            this.oid = message.oid;
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
