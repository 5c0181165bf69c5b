// Stands in for the OneHybrid web container SDK's JS export annotation (outside SDK): the name(s)
// a module method is called by from JS.
package com.didi.onehybrid.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface hundredseventytwohzqsb {
    String[] hundredseventytwojlkiekcw();
}
