/*
 * Decides, given a context and an incoming message, whether a call message passes.
 */
package app.call.billing;

import android.content.Context;

import pub.fury.im.domain.entity.EMessage;

public interface CallNotifyFilter {

    boolean accept(Context context, EMessage message);

}
