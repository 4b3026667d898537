/*
 * Supplies FullImageAlertModal's lazy string arguments, with selector choosing the key: 0 reads
 * "url" and 1 reads "path". Null arguments or a missing key give an empty string, so callers never
 * see null.
 */
package app.alert.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageArgProvider extends Lambda implements Function0 {
    /**
     * Fixed at construction; only 0 and 1 are handled.
     */
    public final int selector;
    /**
     * Stored as Object and cast to FullImageAlertModal on each call.
     */
    public final Object modal;

    @Override
    public final Object invoke() {
        String value;
        Bundle arguments;
        switch (this.selector) {
            case 0:
                arguments = ((FullImageAlertModal) this.modal).getArguments();
                // Example: arguments holding "url" = "a.png" give "a.png"; arguments without "url"
                // give "".
                value = arguments != null ? arguments.getString("url") : null;
                if (value == null) {
                    value = "";
                }

                return value;

            case 1:
                arguments = ((FullImageAlertModal) this.modal).getArguments();
                value = arguments != null ? arguments.getString("path") : null;
                if (value == null) {
                    value = "";
                }

                return value;

            default:
                // Any other selector throws a NullPointerException, because that is what throwing
                // null does.
                throw null;
        }
    }

    public ImageArgProvider(int selector, Object modal) {
        super(0);
        this.selector = selector;
        this.modal = modal;
    }
}
