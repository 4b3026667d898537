/*
 * Builds a CallController for a given Android context.
 */
package app.call.rtc;

import android.content.Context;

public interface ControllerFactory {
    CallController create(Context context);
}
