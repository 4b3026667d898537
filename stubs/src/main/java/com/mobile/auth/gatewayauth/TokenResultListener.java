package com.mobile.auth.gatewayauth;

/**
 * Stands in for the carrier one-key login SDK's result listener: the SDK answers through it.
 */
public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
