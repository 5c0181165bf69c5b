// Stand-in for the Hummer engine's JS function handle that invokers call back into page scripts.
package com.didi.hummer.core.engine;

public interface JSCallback {
    Object call(Object... params);
}
