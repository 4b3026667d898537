/*
 * Result callback for the confirming video preview. Only a result equal to true attaches the
 * captured LocalVideo; false or null leaves everything unchanged.
 */
package app.videobg;

import com.garrerix.android.features.me.videobg.LocalVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmPreviewLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PreviewVideoLambda this$0;
    public final LocalVideo $this_run;

    @Override
    public Unit invoke(Boolean it) {
        if (Intrinsics.areEqual((Object) it, (Object) true)) {
            // Both the navigator and the attach target come from the owning PreviewVideoLambda's
            // $scope.
            EditVideoBgOuterScope.navigatorOf(this.this$0.$scope).attachFragment(this.this$0.$scope, this.$this_run);
        }
        return Unit.INSTANCE;
    }

    public ConfirmPreviewLambda(PreviewVideoLambda owner, LocalVideo video) {
        super(1);
        this.this$0 = owner;
        this.$this_run = video;
    }
}
