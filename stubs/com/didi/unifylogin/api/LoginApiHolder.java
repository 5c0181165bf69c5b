// Stands in for the login SDK's API holder: one config API that keeps the law links.
package com.didi.unifylogin.api;

import java.util.Collections;
import java.util.List;

public final class LoginApiHolder {

    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private volatile List<Law> laws = Collections.emptyList();

        @Override
        public void updateLaws(List<Law> laws) {
            this.laws = laws == null ? Collections.<Law>emptyList() : laws;
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    private LoginApiHolder() {
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }
}
