package com.brimeto.base.bean;

import java.io.Serializable;

/**
 * Marks a plain data object sent to or read from the server.
 */
public interface BaseBean extends Serializable {
}
