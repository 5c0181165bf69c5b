// Stands in for the push SDK's dpush message registration type (used only as a type).
package com.didi.sdk.dpush;

public class DpushMessage {
}
