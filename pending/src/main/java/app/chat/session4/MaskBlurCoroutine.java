package app.chat.session4;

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
import app.config.AppConfig;

@h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2SessionPage$createMaksBlur$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
public final class MaskBlurCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final Chat2SessionPage this$0;

    public MaskBlurCoroutine(Chat2SessionPage chat2SessionPage, h0.q.d_2 continuation) {
        super(2, continuation);
        this.this$0 = chat2SessionPage;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object obj, h0.q.d_2<?> continuation) {
        h0.t.d.k.e(continuation, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new MaskBlurCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object y(Object coroutineScope, Object continuation) {
        h0.q.d_2 continuation2 = (h0.q.d_2) continuation;
        h0.t.d.k.e(continuation2, "completion");
        return ((MaskBlurCoroutine) (Object) k(coroutineScope, continuation2)).m(h0.m.a);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        LinearLayout linearLayout = (LinearLayout) this.this$0.findCachedView(ViewIds.inputAndActionArea);
        if (linearLayout != null) {
            // Before layout, width and height may be zero, and Bitmap.createBitmap throws on a
            // zero size. So unless the area is already laid out and has no layout pending, drawing
            // waits for the next layout pass.
            if (!b0.h.m.r.K(linearLayout) || linearLayout.isLayoutRequested()) {
                // draw the blurred mask once the input area has been laid out
                linearLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        h0.t.d.k.e(view, "view");
                        // The listener removes itself first, so the capture runs on one layout
                        // pass only.
                        view.removeOnLayoutChangeListener(this);
                        ImageView maskView = (ImageView) MaskBlurCoroutine.this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                        Integer num = null;
                        if ((maskView != null ? maskView.getDrawable() : null) == null) {
                            // ARGB_8888 takes 4 bytes per pixel. For example, 1080 x 200 needs
                            // 864000 bytes, and this figure is logged in debug builds.
                            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                            ChatFragment.Companion companion = ChatFragment.Companion;
                            ChatFragment.getLogTag();
                            if (AppConfig.DEBUG) {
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
                            // Renders the area's current contents into the bitmap before it is
                            // handed to the mask.
                            view.draw(new Canvas(createBitmap));
                            ImageView imageView = (ImageView) MaskBlurCoroutine.this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                            if (imageView != null) {
                                // With no mask view present, the bitmap is drawn but not shown.
                                AppUtils.getGlideRequestManager(MaskBlurCoroutine.this.this$0).u(createBitmap).b0(new e.g.a.p.x.c.j(), new g0.a.a.a.b(8, 2)).N(imageView);
                            }
                        }
                    }
                });
            } else {
                ImageView maskView = (ImageView) this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                // Same capture as the listener path, done at once because the area is already laid
                // out.
                if ((maskView != null ? maskView.getDrawable() : null) == null) {
                    Bitmap createBitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    ChatFragment.Companion companion = ChatFragment.Companion;
                    ChatFragment.getLogTag();
                    if (AppConfig.DEBUG) {
                        String sb3 = new StringBuilder("bitmap size ->").append(createBitmap != null ? new Integer(createBitmap.getAllocationByteCount()) : null).toString();
                        if (sb3 != null) {
                            Log.d("OKIM/CHAT2", sb3 + "");
                        }
                    }
                    linearLayout.draw(new Canvas(createBitmap));
                    ImageView imageView = (ImageView) this.this$0.findCachedView(ViewIds.freeChatMaskBgBlur);
                    if (imageView != null) {
                        AppUtils.getGlideRequestManager(this.this$0).u(createBitmap).b0(new e.g.a.p.x.c.j(), new g0.a.a.a.b(8, 2)).N(imageView);
                    }
                }
            }
        }
        return h0.m.a;
    }
}
