/*
 * Failure value whose fixed message says that teenager mode is open.
 */
package com.garrerix.android.features.teenager;

import pub.fury.lib.meta.Failure;

public final class TeenagerEnabledFailure extends Failure {
    public TeenagerEnabledFailure() {
        super("teenager is open");
    }
}
