package com.norlavio.reader.baselib.savestate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that {@link InstanceStateManager} keeps across the re-creation of its activity.
 * The field's value must fit in a Bundle: a primitive, String, CharSequence, Bundle, Parcelable or
 * Serializable.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InstanceState {
}
