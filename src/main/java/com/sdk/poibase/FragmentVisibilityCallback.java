/*
 * Lets a listener hear when a given fragment is shown or hidden.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityCallback {
    void onFragmentShown(Fragment fragment);
    void onFragmentHidden(Fragment fragment);
}
