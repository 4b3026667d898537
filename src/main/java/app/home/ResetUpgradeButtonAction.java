/*
 * One class fills two PickerCallbacks slots, told apart by which (0 or 1). Either slot leads the
 * dialog into the browser-download fallback through the coroutine it holds.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetUpgradeButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final int which;
    /**
     * Held as Object and cast to UpgradeInstallCoroutine when used, so any other type fails with
     * ClassCastException.
     */
    public final Object coroutine;

    // Both download callbacks that use this action fall back to the browser download.
    @Override
    public final Unit invoke() {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                // Any which other than 0 or 1 throws NullPointerException.
                throw null;
            }
            UpgradeDialog.showBrowserDownload(((UpgradeInstallCoroutine) this.coroutine).listener.dialog);
            return Unit.INSTANCE;
        }
        UpgradeDialog.showBrowserDownload(((UpgradeInstallCoroutine) this.coroutine).listener.dialog);
        return Unit.INSTANCE;
    }

    public ResetUpgradeButtonAction(int which, Object coroutine) {
        super(0);
        this.which = which;
        this.coroutine = coroutine;
    }
}
