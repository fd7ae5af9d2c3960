package com.brimeto.base.function;

/**
 * A callback with one argument.
 */
public interface Func1<T> {
    void run(T parameter);
}
