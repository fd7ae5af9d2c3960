/*
 * Copies annotated instance fields between an object and a Bundle by reflection, walking from the
 * object's own class up through each superclass and stopping before Object. Both directions build
 * the same key for a field, so restoreInstanceState reads back exactly what saveInstanceState
 * wrote. A field whose key is absent from the Bundle keeps whatever value the new instance already
 * gave it.
 */
package com.norlavio.reader.baselib.savestate;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Saves the {@link InstanceState} fields of an object (its class and superclasses) into the saved
 * state Bundle and puts them back after re-creation. Each field is keyed by its class and name.
 */
public class InstanceStateManager {

    private static final String KEY_PREFIX = "instance_state:";

    public static void saveInstanceState(Object target, Bundle outState) {
        // Superclass fields are visited too, so private annotated fields of a base class are saved
        // along with the subclass's own.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!isSaved(field)) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // A primitive field arrives boxed from field.get, e.g. an int 5 as Integer 5, and
                // put then writes it with putInt.
                put(outState, keyOf(field), value);
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String key = keyOf(field);
                if (!isSaved(field) || !savedInstanceState.containsKey(key)) {
                    continue;
                }
                Object value = savedInstanceState.get(key);
                // A null stored for a primitive field is skipped, leaving its current value, since
                // setting null into a primitive field would throw.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean isSaved(Field field) {
        return field.isAnnotationPresent(InstanceState.class) && !Modifier.isStatic(field.getModifiers());
    }

    private static String keyOf(Field field) {
        // Keyed by the declaring class, so a field named page in a subclass and one named page in
        // its superclass get different keys, e.g. instance_state:com.example.BaseActivity.page.
        return KEY_PREFIX + field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value == null) {
            // A null value is kept as a null String entry, so the key still exists on restore and
            // an object field is set back to null.
            bundle.putString(key, null);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            bundle.putChar(key, (Character) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("@InstanceState field " + key + " holds a "
                    + value.getClass().getName() + ", which a Bundle cannot keep");
        }
    }
}
