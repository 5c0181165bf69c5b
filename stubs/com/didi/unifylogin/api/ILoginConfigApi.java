// Stands in for the login SDK's config API: it keeps the law (terms) links the login UI shows.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    void updateLaws(List<Law> laws);

    List<Law> getLaws();

    /** One terms link. */
    class Law {
        public final String name;
        public final String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
