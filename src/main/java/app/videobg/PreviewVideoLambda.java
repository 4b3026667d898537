/*
 * Opens the "videoSelectPreview" route for a chosen LocalVideo, passing its content uri and
 * confirm set to true. It registers a ConfirmPreviewLambda so the route's result decides whether
 * the video is attached. Navigation and the later attach both use the navigator returned by
 * EditVideoBgOuterScope.navigatorOf for the captured scope.
 */
package app.videobg;

import kotlin.collections.MapsKt;
import android.net.Uri;

import app.navigation.NavigationHost;

import com.garrerix.android.features.me.videobg.LocalVideo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewVideoLambda extends Lambda<Unit> implements Function1<LocalVideo, Unit> {
    public final EditVideoBgOuterScope $scope;

    @Override
    public Unit invoke(LocalVideo localVideo) {
        LocalVideo $receiver = localVideo;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        NavigationHost routerOf = EditVideoBgOuterScope.navigatorOf(this.$scope);
        Pair[] pairs = new Pair[2];
        Uri uri = $receiver.getContentUri();
        pairs[0] = new Pair("uri", uri);
        Boolean valueOf = Boolean.TRUE;
        // confirm is true here. VideoClickListener opens the same route with false and no
        // callback.
        pairs[1] = new Pair("confirm", valueOf);
        ConfirmPreviewLambda onComplete = new ConfirmPreviewLambda(this, $receiver);
        routerOf.navigateWithCallback("videoSelectPreview", MapsKt.mapOf(pairs), null, null, onComplete);
        return Unit.INSTANCE;
    }

    public PreviewVideoLambda(EditVideoBgOuterScope scope) {
        super(1);
        this.$scope = scope;
    }
}
