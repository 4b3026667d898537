package app.chat;

import app.im.AppContainer;
import app.im.client.IMManager;
import app.im.client.ServiceManager;
import app.im.client2.ApiClientImpl;

/** The IM client and data layer are process-wide: a test that launches the app as a new process starts them afresh. */
final class ImProcess {
    private ImProcess() {
    }

    /** Drops the data layer, the IM service binding and the IM login an earlier test's MainActivity left in this JVM. */
    static void fresh() {
        ServiceManager.bound.set(false);
        ServiceManager.service = null;
        if (AppContainer.dataLayer != null) AppContainer.dataLayer.store.clearImService();
        AppContainer.dataLayer = null;
        ((ApiClientImpl) IMManager.DEFAULT.getInstance()).resetSession();
    }
}
