/*
 * Handles a tap on a header photo by launching a coroutine on the main dispatcher, which opens the
 * owning page's photo gallery at the tapped position. When disableDuringClick is set, the target
 * view is made unclickable at the tap and clickable again after delayMillis, so repeated taps in
 * that window do not reach this listener.
 */
package app.user.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

public final class PhotoClickListener implements View.OnClickListener {
    public final View target;
    public final boolean disableDuringClick;
    public final View clickedView;
    public final long delayMillis;
    public final PhotoPagerAdapter photoPagerAdapter;
    public final int position;

    /**
     * The pager adapter passes the same ImageView as both target and clickedView, with
     * disableDuringClick true and a delay of 500 ms.
     */
    public PhotoClickListener(View view, boolean z, View view2, long j, PhotoPagerAdapter photoPagerAdapter, int i) {
        this.target = view;
        this.disableDuringClick = z;
        this.clickedView = view2;
        this.delayMillis = j;
        this.photoPagerAdapter = photoPagerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.disableDuringClick) {
            this.target.setClickable(false);
        }
        // Opens the photo gallery at the clicked position on the main dispatcher
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.android.features.detail.UserPage$initHeaderPhoto$photoAdapter$1$instantiateItem$$inlined$OnClick$1$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
        final class OpenGalleryTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object o) {
                ResultKt.throwOnFailure(o);
                PhotoClickListener listener = PhotoClickListener.this;
                ImageView imageView = (ImageView) listener.clickedView;
                PhotoPagerAdapter adapter = listener.photoPagerAdapter;
                UserPage.showPhotoGallery(adapter.owner, adapter.photos, listener.position);
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                PhotoClickListener listener = PhotoClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                ImageView imageView = (ImageView) listener.clickedView;
                PhotoPagerAdapter adapter = listener.photoPagerAdapter;
                UserPage.showPhotoGallery(adapter.owner, adapter.photos, listener.position);
                return kotlin.Unit.INSTANCE;
            }

            public OpenGalleryTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OpenGalleryTask(completion);
            }
        }
        // A new scope is made for each tap and is not tied to any lifecycle. The task is built
        // with a null completion because launch supplies its own through create.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenGalleryTask(null));
        // The re-enable is scheduled right after launch, not when the gallery opens, so clicks
        // return delayMillis after the tap whatever the gallery call does.
        if (this.disableDuringClick) {
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    PhotoClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
