/*
 * Handles a tap on one pager photo by opening the photo preview from a main-thread coroutine. The
 * preview gets the adapter's page, the adapter's photo list and the position captured when the
 * listener was built. onClick can lock the view, then launches ClickBlock, then posts
 * RestoreClickable after delayMs, so repeated taps within that time open only one preview.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoPagerAdapter photoPagerAdapter;

    public final View container;
    public final long delayMs;
    public final boolean disableDuringClick;
    public final int position;
    public final View view;

    /**
     * view is locked during the click. container must be an ImageView for the click block's cast. position is
     * the pager position to preview.
     */
    public PhotoClickListener(View view, boolean disableDuringClick, View container, long delayMs, PhotoPagerAdapter photoPagerAdapter, int position) {
        this.view = view;
        this.disableDuringClick = disableDuringClick;
        this.container = container;
        this.delayMs = delayMs;
        this.photoPagerAdapter = photoPagerAdapter;
        this.position = position;
    }

    // Runs the click work in a coroutine; the view stays unclickable for delayMs when disableDuringClick is set.
    @Override
    public final void onClick(View view) {
        if (this.disableDuringClick) {
            this.view.setClickable(false);
        }
        // The block is dispatched to the main looper, so the preview opens after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableDuringClick) {
            // The lock is counted from the tap; PhotoPagerAdapter passes 500, so taps are ignored
            // for half a second.
            this.view.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }

    @DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$initHeaderPhoto$photoAdapter$1$instantiateItem$$inlined$OnClick$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // create is the path the launch takes; it yields a new block bound to this listener
            // and the completion, whose invokeSuspend then runs.
            ClickBlock block = PhotoClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // container must be an ImageView or this cast throws. PhotoPagerAdapter passes the
            // ImageView itself, so its listeners always pass the cast.
            ImageView imageView = (ImageView) PhotoClickListener.this.container;
            PhotoPagerAdapter photoPagerAdapter = PhotoClickListener.this.photoPagerAdapter;
            // position is the index given to instantiateItem, so tapping the third photo opens the
            // preview at index 2 of the same photos list.
            MyUserPage.openPhotoPreview(photoPagerAdapter.page, photoPagerAdapter.photos, PhotoClickListener.this.position);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke carries its own copy of the preview call, so any change here needs the same
            // change in invokeSuspend.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            ImageView imageView = (ImageView) PhotoClickListener.this.container;
            PhotoPagerAdapter photoPagerAdapter = PhotoClickListener.this.photoPagerAdapter;
            MyUserPage.openPhotoPreview(photoPagerAdapter.page, photoPagerAdapter.photos, PhotoClickListener.this.position);
            return unit;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Makes the view clickable again with no check, whatever set it unclickable.
            PhotoClickListener.this.view.setClickable(true);
        }
    }
}
