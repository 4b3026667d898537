package com.bun.miitmdid.interfaces;

/**
 * Stands in for the MSA device-identifier SDK's answer: what the app reads of it.
 */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
