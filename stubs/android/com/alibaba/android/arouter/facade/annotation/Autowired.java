/* Stand-in for the ARouter library (com.alibaba:arouter-annotation): the injected-field annotation. */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field filled from the intent extras by the class's $$ARouter$$Autowired injector. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
}
