/* Stand-in for the MSA device-identifier SDK (not served): the ids it hands to a listener. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
