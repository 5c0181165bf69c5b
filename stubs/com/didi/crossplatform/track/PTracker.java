// Stand-in for the cross-platform tracking SDK's page/engine tracker (com.didi.crossplatform.track.PTracker):
// the same recording as CrossPlatformTracker, under the start/end/performance forms.
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

public class PTracker extends CrossPlatformTracker {

    public PTracker(EngineInfo engineInfo) {
        super(engineInfo);
    }

    public void trackEngineStart(String indicator) {
        EngineItem item = new EngineItem();
        item.key = indicator;
        item.value = "start";
        item.success = true;
        trackItem(item);
    }

    public void trackEngineEnd(String indicator, boolean success, String errorMsg) {
        EngineItem item = new EngineItem();
        item.key = indicator;
        item.value = "end";
        item.success = success;
        item.code = errorMsg;
        trackItem(item);
    }

    public void trackPerformance(String indicator, long value) {
        EngineItem item = new EngineItem();
        item.key = indicator;
        item.success = true;
        item.costMs = value;
        trackItem(item);
    }
}
