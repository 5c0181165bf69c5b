// Stands in for the foundation SDK's push-listener marker annotation.
package com.didichuxing.foundation.hundredseventytwoeavec.hundredseventytwojlkiekcw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface hundredseventytwoeavec_2 {
}
