/*
 * Runs a vertical strip of item views that scrolls upward one item-height at a time. An
 * ObjectAnimator animates the "dis" property from 0 to 1 over animDuration through setDis, which
 * turns that fraction into a scroll offset from currentIndex. start inflates itemViewCount
 * children once, resets the scroll to the top, cancels any earlier loopJob and runs a
 * BroadcastTimeLoopCoroutine on the main dispatcher. stop cancels the running animator copy and
 * the job and clears isRunning. onMeasure keeps itemHeight equal to the view's own height, so one
 * item fills the window.
 */
package com.garrerix.android.widget.broadcast;

import kotlin.collections.CollectionsKt;
import java.util.concurrent.CancellationException;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.message.util.ChatUtilsKt;
import app.widget.coroutine.broadcast.BroadcastAdapter;
import app.widget.coroutine.broadcast.BroadcastAnimListener;
import app.widget.coroutine.broadcast.BroadcastEndListener;
import app.widget.coroutine.broadcast.BroadcastItem;
import app.widget.coroutine.broadcast.BroadcastTimeLoopCoroutine;

import kotlin.sequences.Sequence;
import java.util.Iterator;

import chat.util.ops.MessageUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class BroadcastListView extends LinearLayout {

    public final String logTag = "BroadcastList";
    public final long animDuration = 1000L;
    public final long loopInterval = 1000L;
    /**
     * Guards start against re-entry: while this is true, a second start returns at once without
     * touching the children or the job.
     */
    public AtomicBoolean isRunning = new AtomicBoolean(false);
    public AtomicBoolean isFirst = new AtomicBoolean(true);
    public final int itemViewCount = 3;
    public BroadcastAdapter adapter;
    public Function0<Unit> onNoDataBlock;
    public Function1<? super BroadcastItem, Unit> noticeBlock;
    /**
     * Height of one item in pixels, taken from the last onMeasure; it is 0 before the first
     * measure pass.
     */
    public int itemHeight;
    /**
     * Index of the child at the top of the window; setDis scrolls relative to it.
     */
    public int currentIndex;
    public Job loopJob;
    public ObjectAnimator animator;
    private Animator runningAnimator;

    public BroadcastListView(Context context) {
        this(context, null);
    }

    public BroadcastListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BroadcastListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        // Orientation 1 is LinearLayout.VERTICAL, so the items stack and scrolling along y moves
        // from one item to the next.
        setOrientation(1);
        // Animates the "dis" property through setDis.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "dis", 0.0f, 1.0f);
        ofFloat.setDuration(this.animDuration);
        ofFloat.addListener(new BroadcastAnimListener(this));
        ofFloat.addListener(new BroadcastEndListener(this));
        // The loop starts copies of this animator; each copy that starts is kept for stop.
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                runningAnimator = animation;
            }
        });
        this.animator = ofFloat;
    }

    /**
     * Only checks the view; the message is not used.
     */
    public static final void logMessage(BroadcastListView view, String message) {
        if (view == null) {
            throw null;
        }
    }

    /**
     * Scrolls from the current item towards the next one by the given fraction of an item's height.
     */
    public final void setDis(float f) {
        int height = this.itemHeight;
        // Example: itemHeight 60, currentIndex 2 and f 0.5 give scrollTo(0, 150), halfway from the
        // third child to the fourth; the int cast truncates toward zero.
        scrollTo(0, (int) (((float) (this.currentIndex * height)) + (f * ((float) height))));
    }

    public final BroadcastAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Returns the child at currentIndex, or null when no child has that index.
     */
    public final View getCurrentShowChildView() {
        View childAt = getChildAt(this.currentIndex);
        StringBuilder sb = MessageUtils.newBuilderFromString("getCurrentShowChildView() currentIndex -> ");
        sb.append(this.currentIndex);
        sb.append(" view -> ");
        sb.append(childAt != null ? Integer.valueOf(childAt.hashCode()) : null);
        sb.toString();
        return childAt;
    }

    public final Function1<BroadcastItem, Unit> getNoticeBlock() {
        return (Function1<BroadcastItem, Unit>) this.noticeBlock;
    }

    public final Function0<Unit> getOnNoDataBlock() {
        return this.onNoDataBlock;
    }

    public final Object start(Continuation<? super Unit> continuation) {
        // Follows the Kotlin suspend-function convention: this marker is returned when the
        // coroutine suspends, and Unit is returned when it completes without suspending.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.isRunning.get()) {
            return Unit.INSTANCE;
        }
        BroadcastAdapter broadcastAdapter = this.adapter;
        if (broadcastAdapter == null) {
            return Unit.INSTANCE;
        }
        // Set before any work, so a start that arrives while this one is suspended returns early;
        // in this class only stop clears it.
        this.isRunning.set(true);
        if (broadcastAdapter != null) {
            // Children are created only when there are none, so a restart after stop reuses the
            // existing three views.
            if (getChildCount() <= 0) {
                int count = this.itemViewCount;
                if (count > 0) {
                    int created = 0;
                    do {
                        created++;
                        Intrinsics.checkNotNullParameter(this, "container");
                        // Inflated without attaching (false) so that addView can give it full
                        // width (-1, MATCH_PARENT) and itemHeight as its height. If itemHeight is
                        // still 0 at this point, onMeasure later forces the real height anyway.
                        View view = LayoutInflater.from(getContext()).inflate(2131558720, this, false);
                        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(cont\u2026adcast, container, false)");
                        view.hashCode();
                        addView(view, new LinearLayout.LayoutParams(-1, this.itemHeight));
                    } while (created < count);
                }
            }
            // Every start begins from the first child with no scroll offset.
            scrollTo(0, 0);
            this.currentIndex = 0;
        }
        Job job = this.loopJob;
        if (job != null) {
            // Cancelling the old loop first keeps two loops from advancing the same strip.
            job.cancel((CancellationException) null);
            this.loopJob = null;
        }
        // The loop coroutine receives this view and runs on the main dispatcher, where views may
        // be changed.
        Object result = ChatUtilsKt.runWithContext(Dispatchers.getMain(), new BroadcastTimeLoopCoroutine(this, null), continuation);
        if (result != coroutineSingletons) {
            result = Unit.INSTANCE;
        }
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }

    public final void stop() {
        clearAnimation();
        this.isRunning.set(false);
        // runningAnimator is the last animator copy that reported a start, so cancelling it stops
        // a scroll that is in progress.
        if (this.runningAnimator != null) this.runningAnimator.cancel();
        Job job = this.loopJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.loopJob = null;
    }

    public final void setAdapter(BroadcastAdapter broadcastAdapter) {
        this.adapter = broadcastAdapter;
    }

    public final void setNoticeBlock(Function1<? super BroadcastItem, Unit> noticeBlock) {
        this.noticeBlock = noticeBlock;
    }

    /**
     * Gives every child exactly this view's height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size part of the height spec whatever its mode, so under an AT_MOST or
        // UNSPECIFIED parent the item height is whatever size the parent passed.
        this.itemHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        Iterator it = ((Sequence) androidx.core.view.ViewGroupKt.getChildren(this)).iterator();
        int index = 0;
        while (true) {
            Iterator childIterator = it;
            if (childIterator.hasNext()) {
                Object child = childIterator.next();
                int nextIndex = index + 1;
                // The index is only checked for int overflow, which throws. Every child receives
                // the same exact height spec (1073741824 is MeasureSpec.EXACTLY).
                if (index >= 0) {
                    ((View) child).measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.itemHeight, 1073741824));
                    index = nextIndex;
                } else {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
            } else {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }
    }

    public final void setOnNoDataBlock(Function0<Unit> onNoDataBlock) {
        this.onNoDataBlock = onNoDataBlock;
    }

    /** How long each second of a line's count lasts on screen. */
    public final long scrollInterval = 1000L;

    /** Logs a message of the strip (debug only); the first-commit loop calls it under this name. */
    public static final void checkNotNull(BroadcastListView view, String message) {
        logMessage(view, message);
    }

    /** Starts turning the strip through the adapter's lines (again, when it had stopped). */
    public final void loadItems() {
        app.widget.coroutine.broadcast.BroadcastLoaderKt.loadBroadcasts(this);
    }

    /** Stops the strip. */
    public final void stopLoading() {
        stop();
    }
}
