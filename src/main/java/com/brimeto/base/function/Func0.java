package com.brimeto.base.function;

/**
 * A callback without argument that returns a result.
 */
public interface Func0<R> {
    R run();
}
