// Stands in for the OneHybrid web container SDK's JS callback type (outside SDK); used as a
// parameter type only.
package com.didi.onehybrid.jsbridge;

public interface hundredseventytwoochnst {
}
