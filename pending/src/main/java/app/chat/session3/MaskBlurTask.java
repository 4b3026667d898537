/*
 * A coroutine body that snapshots the input-and-action area into a bitmap and loads a blurred copy
 * into the freeChatMaskBgBlur image view, only while that image view has no drawable. If the area
 * is not laid out yet or has a layout pending, the work moves into a one-shot layout listener;
 * otherwise it runs at once. All views come through the page's findCachedView, and the body has no
 * suspension point, so it finishes in one step.
 */
package app.chat.session3;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.ViewIds;
import app.debug.DebugFlags;
import app.util.AppUtils;
import chat.util.ops.MessageUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.session.ChatSessionPage$createMaksBlur$1", f = "ChatSessionPage.kt", l = {}, m = "invokeSuspend")
public final class MaskBlurTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  // The page whose cached views are read and whose Glide request manager loads the result.
  public final ChatSessionPage fragment;

  public MaskBlurTask(ChatSessionPage chatSessionPage, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.fragment = chatSessionPage;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ChatUtilsKt.throwOnFailure(obj);
    LinearLayout linearLayout = (LinearLayout) this.fragment.findCachedView(ViewIds.inputAndActionArea);
    // When findCachedView returns null for the area, nothing is drawn.
    if (linearLayout != null) {
      // Until layout has run, the width and height can be zero or stale, and Bitmap.createBitmap
      // throws for a zero width or height. The snapshot therefore waits for the next layout.
      if (!androidx.core.view.ViewCompat.isLaidOut(linearLayout) || linearLayout.isLayoutRequested()) {
        linearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            // The listener removes itself first, so the snapshot runs once even though later
            // layouts happen.
            view.removeOnLayoutChangeListener(this);
            ImageView imageView = (ImageView) MaskBlurTask.this.fragment.findCachedView(ViewIds.freeChatMaskBgBlur);
            // Only an image view with no drawable gets a new blur, so repeated runs do not redraw
            // it.
            if ((imageView != null ? imageView.getDrawable() : null) == null) {
              // ARGB_8888 uses four bytes per pixel, so a 1080 by 200 area needs 864,000 bytes.
              Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
              String logTag = AppUtils.getLogTag(MaskBlurTask.this.fragment);
              if (DebugFlags.enabled) {
                // The allocation size is logged only when DebugFlags.enabled is set.
                String sb1 = MessageUtils.newBuilderFromString("bitmap size ->").append(createBitmap != null ? new Integer(createBitmap.getAllocationByteCount()) : null).toString();
                if (sb1 != null) {
                  Log.d(logTag, sb1.toString());
                }
              }
              view.draw(new Canvas(createBitmap));
              ImageView imageView2 = (ImageView) MaskBlurTask.this.fragment.findCachedView(ViewIds.freeChatMaskBgBlur);
              if (imageView2 != null) {
                // Glide fits the bitmap with CenterInside, then blurs it with radius 8 and
                // sampling 2 before setting it on the image view.
                AppUtils.getGlideRequestManager(MaskBlurTask.this.fragment).load(createBitmap).transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new BlurTransformation(8, 2)).into(imageView2);
              }
            }
          }
        });
        // Returns before any drawing; the listener does the work on a later layout pass.
        return kotlin.Unit.INSTANCE;
      }
      ImageView imageView = (ImageView) this.fragment.findCachedView(ViewIds.freeChatMaskBgBlur);
      if ((imageView != null ? imageView.getDrawable() : null) == null) {
        Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
        String logTag = AppUtils.getLogTag(this.fragment);
        if (DebugFlags.enabled) {
          String sb1 = MessageUtils.newBuilderFromString("bitmap size ->").append(createBitmap != null ? new Integer(createBitmap.getAllocationByteCount()) : null).toString();
          if (sb1 != null) {
            Log.d(logTag, sb1.toString());
          }
        }
        linearLayout.draw(new Canvas(createBitmap));
        ImageView imageView2 = (ImageView) this.fragment.findCachedView(ViewIds.freeChatMaskBgBlur);
        if (imageView2 != null) {
          AppUtils.getGlideRequestManager(this.fragment).load(createBitmap).transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new BlurTransformation(8, 2)).into(imageView2);
        }
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MaskBlurTask(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds that instance and runs its body with Unit as the resumed value.
    return ((MaskBlurTask) (kotlin.coroutines.Continuation) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }
}
