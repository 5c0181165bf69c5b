// Stands in for the push SDK's tpush message registration type (used only as a type).
package com.didi.sdk.tpush;

public class TpushMessage {
}
