// Stand-in for the Hummer engine's native invoker contract: a JS class name and the calls page scripts make on it.
package com.didi.hummer.context;

public interface Invoker {
    String getName();

    Object onInvoke(HummerContext context, long objectID, String methodName, Object... params);
}
