// Stands in for the OneHybrid web container SDK's host contract (outside SDK): the web page host.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
