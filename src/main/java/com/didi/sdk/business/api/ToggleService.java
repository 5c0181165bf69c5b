package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Toggles by name from Apollo. The host's application context picks Apollo's settings.
 */
public class ToggleService {

    private static final class InstanceHolder {
        static final ToggleService INSTANCE = new ToggleService();
    }

    public static ToggleService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ToggleService() {
    }

    /**
     * Never null: an unknown toggle is off with no parameters.
     */
    public IToggle getToggle(String name) {
        attach();
        return Apollo.getToggle(name);
    }

    /**
     * Registers the listener as addToggleListener does, then returns the current toggle.
     */
    public IToggle getToggle(String name, ToggleManager.ToggleListener listener) {
        addToggleListener(name, listener);
        return Apollo.getToggle(name);
    }

    /**
     * The listener hears the toggle's current state at once, then every change.
     */
    public void addToggleListener(String name, ToggleManager.ToggleListener listener) {
        attach();
        Apollo.addToggleListener(name, listener::onToggleChanged);
        listener.onToggleChanged(Apollo.getToggle(name));
    }

    private static void attach() {
        Context context = EnvironmentInfoProxy.getInstance().getContext();
        if (context != null) {
            Apollo.init(context);
        }
    }
}
