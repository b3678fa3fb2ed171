package cn.wildfirechat.message.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the Wildfire IM client SDK (not served): the content type number and how it is stored. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentTag {
    int type();

    PersistFlag flag() default PersistFlag.Persist;
}
