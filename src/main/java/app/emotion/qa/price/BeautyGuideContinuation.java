/*
 * Holds the suspended state of AppUtils.promptBeautyUpgrade: the resume result, the label and one
 * saved local in L$0. On resume, invokeSuspend stores the result, sets the sign bit of label and
 * calls promptBeautyUpgrade again with this object.
 */
package app.emotion.qa.price;

import app.util.AppUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspend function promptBeautyUpgrade
@DebugMetadata(c = "com.garrerix.android.features.me.setting.SettingPageKt", f = "SettingPage.kt", l = {300}, m = "showBeautyGuide")
public final class BeautyGuideContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;

    public BeautyGuideContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.promptBeautyUpgrade(null, this);
    }
}
