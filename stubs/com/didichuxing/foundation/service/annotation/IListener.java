// Stands in for the foundation SDK's listener marker; no processor runs, so a META-INF/services
// file lists each annotated class.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IListener {
    Class<?> value();
}
