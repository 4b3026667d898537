/*
 * Callback contract for code that reacts to an Android Intent passed to it.
 */
package app.feature.auth.status;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
