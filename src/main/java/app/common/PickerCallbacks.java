/*
 * Holds four picker callbacks: open, cancel, close, and one that receives the picked File. The
 * file callback is stored with a narrower parameter type, which still works because the function
 * it was given accepts File or a supertype of File.
 */
package app.common;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerCallbacks {
    public final Function1<File, Unit> onFileReady;
    public final Function0<Unit> onClose;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onOpen;

    public PickerCallbacks(Function0<Unit> onOpen, Function0<Unit> onCancel, Function1<? super File, Unit> onFileReady, Function0<Unit> onClose) {
        this.onOpen = onOpen;
        this.onCancel = onCancel;
        this.onFileReady = (Function1<File, Unit>) onFileReady;
        this.onClose = onClose;
    }
}
