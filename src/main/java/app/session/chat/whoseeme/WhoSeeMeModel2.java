/*
 * Renders one row into a WhoSeeMeHolder in one of two styles chosen by compact. Compact rows show
 * a sharp avatar and nickname, the view count under the row and a say-hi SVGA animation; other
 * rows blur avatar and nickname, put the count on the right and hide the animation. bind fills the
 * views and installs throttled click listeners, onViewAttachedToWindow loads the animation for
 * compact rows and sets its frame from sayHiSent, and onViewDetachedFromWindow stops it. Clicks
 * run on the main dispatcher and call back through onChatClick, onSayHiComplete or onSvgaComplete,
 * any of which may be left null.
 */
package app.session.chat.whoseeme;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.SvgaHelper;
import app.common.TextFormatUtils;
import app.util.AppUtils;
import app.util.DensityKt;

import com.garrerix.android.widget.SexAndAgeTagView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public abstract class WhoSeeMeModel2 extends EpoxyModelWithHolder<WhoSeeMeHolder> {
    public String avatarUrl = "";
    public boolean compact = false;
    public boolean showAuth = false;
    public boolean showVip = false;
    public int sex = 0;
    public int age = 1;
    public String nickname = "";
    public long viewCount = 0;
    public boolean sayHiSent = false;
    public String timeText = "";
    /**
     * Stored as a Long tag on the animation view so a later attach can tell whether a running
     * animation belongs to this row.
     */
    public long modelId = 0;

    /**
     * Called by the row click; when null the click only throttles.
     */
    public Function0<Unit> onChatClick;
    /**
     * Called by the say-hi click once sayHiSent is true.
     */
    public Function0<Unit> onSayHiComplete;
    /**
     * Called by the say-hi click while sayHiSent is false, just before the animation starts.
     */
    public Function0<Unit> onSvgaComplete;

    @Override
    public void bind(WhoSeeMeHolder holder) {
        // Visibility for the animation view: 0 (VISIBLE) for compact rows, changed to 8 (GONE)
        // below for the rest.
        int i = 0;
        if (this.compact) {
            // Compact avatar: center crop, then 8dp rounded corners.
            AppUtils.getGlideRequestManager(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DensityKt.dpToPx(8)))
                    .into(holder.getAvatarImageView());
        } else {
            // Non-compact adds BlurTransformation ahead of the crop, so the avatar is drawn
            // blurred.
            AppUtils.getGlideRequestManager(holder.getAvatarImageView()).load(this.avatarUrl)
                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(5, 10), new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DensityKt.dpToPx(8)))
                    .into(holder.getAvatarImageView());
        }
        holder.getNicknameTextView().setText(this.nickname);
        if (this.compact) {
            TextPaint paint = holder.getNicknameTextView().getPaint();
            // The paint belongs to a recycled TextView, so the mask filter must be cleared
            // explicitly; otherwise a view that showed a blurred row keeps the blur.
            paint.setMaskFilter(null);
        } else {
            TextPaint paint2 = holder.getNicknameTextView().getPaint();
            // Draws the nickname with an 8dp NORMAL blur on the text itself.
            paint2.setMaskFilter(new BlurMaskFilter((float) DensityKt.dpToPx(8), BlurMaskFilter.Blur.NORMAL));
        }
        ((SexAndAgeTagView) holder.sexAgeTextView.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[3])).setData(this.sex, this.age);
        ((ImageView) holder.vipIcon.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[4])).setVisibility(this.showVip ? 0 : 8);
        ((ImageView) holder.authIcon.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[5])).setVisibility(this.showAuth ? 0 : 8);
        ((TextView) holder.timeTextView.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[6])).setText(this.timeText);
        View itemView = (View) holder.itemView.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[0]);
        if (itemView != null) {
            // The listener captures this model, and each bind replaces the previous one, so clicks
            // always reach the row's current model; the row click calls onChatClick.
            itemView.setOnClickListener(new ItemClickListener(itemView, true, itemView, 500L, this));
        }
        ((TextView) holder.viewCountBottom.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[8])).setVisibility(this.compact && this.viewCount > 0 ? 0 : 8);
        // At most one count view is visible: the bottom one for compact rows, the right one
        // otherwise, and both are GONE when viewCount is 0.
        holder.getViewCountRight().setVisibility(!this.compact && this.viewCount > 0 ? 0 : 8);
        if (this.viewCount > 0) {
            TextView viewCountRight = holder.getViewCountRight();
            Context context = viewCountRight.getContext();
            // The context comes from the right count view even for compact rows. Example: with
            // viewCount 0 this block is skipped and the hidden views keep their old text.
            String text = context.getString(2131887240, TextFormatUtils.instance.formatCount(context, this.viewCount));
            if (this.compact) {
                ((TextView) holder.viewCountBottom.getValue(holder, WhoSeeMeHolder.$$delegatedProperties[8])).setText(text);
            } else {
                holder.getViewCountRight().setText(text);
            }
        }
        SVGAImageView sayhiToChatSvgaImage = holder.getSayhiToChatSvgaImage();
        if (!this.compact) {
            i = 8;
        }
        sayhiToChatSvgaImage.setVisibility(i);
        View sayhiToChatSvgaImage2 = holder.getSayhiToChatSvgaImage();
        // The say-hi listener is installed on every row, including non-compact rows where the view
        // is GONE.
        if (sayhiToChatSvgaImage2 != null) {
            sayhiToChatSvgaImage2.setOnClickListener(new SayHiClickListener(sayhiToChatSvgaImage2, true, sayhiToChatSvgaImage2, 500L, this));
        }
    }

    @Override
    public void onViewAttachedToWindow(WhoSeeMeHolder holder) {
        // Only compact rows load the animation; the others keep it hidden and unloaded.
        if (this.compact) {
            final class SvgaLoadedCallback extends Lambda implements Function1 {
                SvgaLoadedCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object videoItem) {
                    // With a null entity the previous video item stays in place, but the tag, loop
                    // count and frame are still updated below.
                    SVGAVideoEntity entity = (SVGAVideoEntity) videoItem;
                    if (entity != null) {
                        holder.getSayhiToChatSvgaImage().setVideoItem(entity);
                    }
                    WhoSeeMeModel2 model = WhoSeeMeModel2.this;
                    SVGAImageView view = holder.getSayhiToChatSvgaImage();
                    Object tag = view.getTag();
                    // previousId is the modelId this view was last tagged with, or null when the
                    // tag is unset or not a Long.
                    Long previousId = (Long) (tag instanceof Long ? tag : null);
                    long id = model.modelId;
                    // The tag is replaced before the check, which compares against the old value
                    // saved in previousId.
                    view.setTag(Long.valueOf(id));
                    view.setLoops(1);
                    // Reset the frame unless this item's animation is already running.
                    if (!view.isAnimating() || previousId == null || id != previousId.longValue()) {
                        // Moves without playing to the end frame (1.0) when a greeting was sent,
                        // else to the start (0.0). Example: a view still animating for model 7 and
                        // now attached for model 9 is reset, while model 7 re-attaching mid-play
                        // keeps running.
                        view.stepToPercentage(model.sayHiSent ? 1.0 : 0.0, false);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The asset is requested on every attach of a compact row, and the callback above
            // applies whatever item it receives.
            SvgaHelper.loadAssert(
                    SvgaHelper.instance,
                    holder.getSayhiToChatSvgaImage(),
                    "sayhi_effect.svga",
                    new SvgaLoadedCallback(),
                    null,
                    true,
                    4);
        }
    }

    @Override
    public int getDefaultLayout() {
        return 2131558713;
    }

    @Override
    public void onViewDetachedFromWindow(WhoSeeMeHolder holder) {
        // After this, isAnimating is false, so the next attach always resets the frame.
        holder.getSayhiToChatSvgaImage().stopAnimation();
    }

    // Runs the item click on the main dispatcher and blocks further clicks for the given delay.
    public static final class ItemClickListener implements View.OnClickListener {
        public final View target;
        /**
         * When true, the target stays unclickable from the click until throttleMillis later.
         */
        public final boolean throttle;
        public final View source;
        public final long throttleMillis;
        public final WhoSeeMeModel2 model;

        public ItemClickListener(View target, boolean throttle, View source, long throttleMillis, WhoSeeMeModel2 model) {
            this.target = target;
            this.throttle = throttle;
            this.source = source;
            this.throttleMillis = throttleMillis;
            this.model = model;
        }

        @Override
        public final void onClick(View view) {
            if (throttle) {
                // The view is disabled before the coroutine launches, so a second tap inside the
                // window is ignored.
                target.setClickable(false);
            }
            @DebugMetadata(c = "com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeManEpoxyModel$$special$$inlined$OnClick$1$1", f = "WhoSeeMeManEpoxyModel.kt", l = {}, m = "invokeSuspend")
            final class ClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
                ClickTask(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Runs when the launched coroutine resumes on the main dispatcher.
                    Function0<Unit> function0 = ItemClickListener.this.model.onChatClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // Repeats the invokeSuspend body for a direct Function2 call.
                    Continuation continuation = (Continuation) completion;
                    continuation.getContext();
                    kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
                    Function0<Unit> function0 = ItemClickListener.this.model.onChatClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Each run gets a fresh ClickTask bound to the completion it is given.
                    return (Continuation) new ClickTask(completion);
                }
            }
            // A new CoroutineScope on Dispatchers.Main is made per click and tied to no lifecycle;
            // the callback runs after onClick returns, once the main thread dispatches it.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickTask(null));
            if (throttle) {
                // Clickability comes back after throttleMillis (500 ms as set in bind), whether or
                // not the callback has run yet.
                target.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ItemClickListener.this.target.setClickable(true);
                    }
                }, throttleMillis);
            }
        }
    }

    // Runs the say-hi click on the main dispatcher and blocks further clicks for the given delay.
    public static final class SayHiClickListener implements View.OnClickListener {
        public final View target;
        /**
         * When true, the target stays unclickable from the click until throttleMillis later.
         */
        public final boolean throttle;
        public final View source;
        public final long throttleMillis;
        public final WhoSeeMeModel2 model;

        public SayHiClickListener(View target, boolean throttle, View source, long throttleMillis, WhoSeeMeModel2 model) {
            this.target = target;
            this.throttle = throttle;
            this.source = source;
            this.throttleMillis = throttleMillis;
            this.model = model;
        }

        @Override
        public final void onClick(View view) {
            if (throttle) {
                // Disabled before the launch, so repeated taps inside the window are dropped.
                target.setClickable(false);
            }
            @DebugMetadata(c = "com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeManEpoxyModel$$special$$inlined$OnClick$2$1", f = "WhoSeeMeManEpoxyModel.kt", l = {}, m = "invokeSuspend")
            final class ClickTask extends SuspendLambda implements Function2<Object, Object, Object> {
                ClickTask(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    kotlin.ResultKt.throwOnFailure(result);
                    // bind passes the say-hi animation view as source, so this cast holds.
                    SVGAImageView sVGAImageView = (SVGAImageView) SayHiClickListener.this.source;
                    WhoSeeMeModel2 model = SayHiClickListener.this.model;
                    // Once a greeting is sent, only onSayHiComplete runs and the animation is not
                    // replayed. Otherwise onSvgaComplete runs first, then loops is set to 1 before
                    // startAnimation() is called.
                    if (model.sayHiSent) {
                        Function0<Unit> function0 = model.onSayHiComplete;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        // sayHiSent is read when the coroutine body runs, not when onClick fires.
                        Function0<Unit> function02 = model.onSvgaComplete;
                        if (function02 != null) {
                            function02.invoke();
                        }
                        sVGAImageView.setLoops(1);
                        sVGAImageView.startAnimation();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    Continuation continuation = (Continuation) completion;
                    continuation.getContext();
                    kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
                    // Repeats the invokeSuspend body for a direct Function2 call.
                    SVGAImageView sVGAImageView = (SVGAImageView) SayHiClickListener.this.source;
                    WhoSeeMeModel2 model = SayHiClickListener.this.model;
                    if (model.sayHiSent) {
                        Function0<Unit> function0 = model.onSayHiComplete;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    } else {
                        Function0<Unit> function02 = model.onSvgaComplete;
                        if (function02 != null) {
                            function02.invoke();
                        }
                        sVGAImageView.setLoops(1);
                        sVGAImageView.startAnimation();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    // Each run gets a fresh ClickTask bound to the completion it is given.
                    return (Continuation) new ClickTask(completion);
                }
            }
            // Same per-click main-thread scope as the row click, with no lifecycle attached.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClickTask(null));
            if (throttle) {
                // Re-enables the view after throttleMillis, independent of whether the animation
                // has finished.
                target.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        SayHiClickListener.this.target.setClickable(true);
                    }
                }, throttleMillis);
            }
        }
    }
}
