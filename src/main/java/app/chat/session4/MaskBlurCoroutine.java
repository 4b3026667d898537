/*
 * A coroutine body that fills the page's freeChatMaskBgBlur image view with a blurred snapshot of
 * the input and action area. It draws that layout into a new ARGB_8888 bitmap of the layout's
 * size, then loads the bitmap through Glide with CenterInside and BlurTransformation(8, 2). If the
 * layout is not laid out yet or has a layout pending, these steps run from a one-shot layout
 * change listener; otherwise they run at once. A snapshot is taken only while the mask has no
 * drawable, so an existing mask is left in place.
 */
package app.chat.session4;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.ViewIds;
import app.chat.detail.ChatFragment;
import app.util.AppUtils;
import app.debug.DebugFlags;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2SessionPage$createMaksBlur$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
public final class MaskBlurCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The page whose cached views supply both the source layout and the mask image view.
    public final Chat2SessionPage this$0;

    public MaskBlurCoroutine(Chat2SessionPage chat2SessionPage, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chat2SessionPage;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each start gets a new instance bound to the same page.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MaskBlurCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation2, "completion");
        return ((MaskBlurCoroutine) (Object) create(coroutineScope, continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) this.this$0.findCachedView(ViewIds.inputAndActionArea);
        // When the page has no such layout, nothing is drawn and Unit is returned.
        if (linearLayout != null) {
            // A layout that is not measured yet can report zero width or height, and
            // Bitmap.createBitmap throws IllegalArgumentException for those. That is why the
            // snapshot waits for a finished layout.
            if (!androidx.core.view.ViewCompat.isLaidOut(linearLayout) || linearLayout.isLayoutRequested()) {
                // draw the blurred mask once the input area has been laid out
                linearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                        // Removing the listener first makes it fire only once, so later relayouts
                        // do not redraw the mask.
                        view.removeOnLayoutChangeListener(this);
                        ImageView maskView = (ImageView) MaskBlurCoroutine.this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                        Integer num = null;
                        // The drawable check runs at layout time, so a mask set while this
                        // listener waited is kept.
                        if ((maskView != null ? maskView.getDrawable() : null) == null) {
                            // The listener sizes the bitmap from the view it receives, which is
                            // the input and action area it was added to.
                            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                            ChatFragment.Companion companion = ChatFragment.Companion;
                            ChatFragment.getLogTag();
                            // The size is logged only when DebugFlags.debug is set. For example, a
                            // 1080 by 300 layout at four bytes per ARGB_8888 pixel gives 1080 *
                            // 300 * 4 = 1,296,000 bytes.
                            if (DebugFlags.debug) {
                                StringBuilder builder = new StringBuilder("bitmap size ->");
                                if (createBitmap != null) {
                                    num = new Integer(createBitmap.getAllocationByteCount());
                                }
                                builder.append(num);
                                String sb = builder.toString();
                                if (sb != null) {
                                    String sb2 = sb.toString();
                                    Log.d("OKIM/CHAT2", sb2 + "");
                                }
                            }
                            // Drawing the view onto a Canvas backed by the bitmap copies its
                            // current pixels as the blur source.
                            view.draw(new Canvas(createBitmap));
                            // The mask view is looked up again, and a missing one skips the Glide
                            // load instead of failing.
                            ImageView imageView = (ImageView) MaskBlurCoroutine.this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                            if (imageView != null) {
                                // Glide fits the snapshot with CenterInside, then blurs it with
                                // radius 8 on a copy downsampled by 2, and sets the result on the
                                // mask view.
                                AppUtils.getGlideRequestManager(MaskBlurCoroutine.this.this$0).load(createBitmap).transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new jp.wasabeef.glide.transformations.BlurTransformation(8, 2)).into(imageView);
                            }
                        }
                    }
                });
            } else {
                // The layout is already laid out, so the same drawable check, snapshot and blur
                // run immediately using its current width and height.
                ImageView maskView = (ImageView) this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                if ((maskView != null ? maskView.getDrawable() : null) == null) {
                    Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    ChatFragment.Companion companion = ChatFragment.Companion;
                    ChatFragment.getLogTag();
                    if (DebugFlags.debug) {
                        String sb3 = new StringBuilder("bitmap size ->").append(createBitmap != null ? new Integer(createBitmap.getAllocationByteCount()) : null).toString();
                        if (sb3 != null) {
                            Log.d("OKIM/CHAT2", sb3 + "");
                        }
                    }
                    linearLayout.draw(new Canvas(createBitmap));
                    ImageView imageView = (ImageView) this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                    if (imageView != null) {
                        AppUtils.getGlideRequestManager(this.this$0).load(createBitmap).transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new jp.wasabeef.glide.transformations.BlurTransformation(8, 2)).into(imageView);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
