/*
 * Cycles adapter-supplied content through visibleCount child views, scrolling one item at a time.
 * startScrolling creates the children once, binds the first item and begins autoScroll. autoScroll
 * ticks the adapter; until the adapter reports finished, it runs the show callback and re-posts
 * itself every delayMillis. Once finished, it binds the next child, or runs the hide callback, and
 * starts a clone of the animator, which drives setDis or setDisX. The started flag, currentIndex
 * and the handler are shared by these steps; detaching cancels pending polls and attaching resumes
 * them.
 */
package com.garrerix.android.widget.party;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.gift.MessageAdapter;
import app.gift.ScrollLoopListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CachedScrollView extends LinearLayout {
    public MessageAdapter adapter;
    public long scrollOneItemDuration = 800L;
    public final String TAG = "CachedScrollView";
    public final long delayMillis = 1000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ObjectAnimator animator;
    public int currentIndex;
    /**
     * The per-item scroll distance, and also the size of each child created by startScrolling:
     * 64dp tall when vertical, screen-wide when horizontal.
     */
    public int scrollHeight = com.blankj.utilcode.util.SizeUtils.dp2px(64);
    public int scrollWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    public boolean vertical = true;



    public final int visibleCount = 3;



    public boolean started;

    /**
     * Static entry point used by the delayed Runnable posted in autoScroll.
     */
    public static final void runAutoScroll(CachedScrollView view) {
        view.autoScroll();
    }



    private final MessageAdapter getCachedAdapter() {
        MessageAdapter adapter = this.adapter;
        return adapter == null ? null : adapter;
    }


    // Set through the "dis" animator property; f runs from 0 to 1 over one item.
    public final void setDis(float f) {
        int i = scrollHeight;
        // Offset is item size × (currentIndex + f). With scrollHeight 192, currentIndex 1 and f
        // 0.5, this scrolls to y = 288.
        scrollTo(0, (int) ((i * this.currentIndex) + (f * i)));
    }


    public final void setDisX(float f) {
        int i = scrollWidth;
        // Horizontal counterpart of setDis, using scrollWidth and the x axis.
        scrollTo((int) ((i * this.currentIndex) + (f * i)), 0);
    }

    public CachedScrollView(Context context) {
        this(context, null);
    }


    public CachedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }



    public final void autoScroll() {
        // Without an adapter, or before startScrolling, it returns without re-posting, so polling
        // stops.
        MessageAdapter cachedAdapter = getCachedAdapter();
        if (cachedAdapter == null) {
            return;
        }
        if (!this.started) {
            return;
        }
        cachedAdapter.tick();
        if (cachedAdapter.isFinished()) {
            MessageAdapter cachedAdapter2 = getCachedAdapter();
            if (cachedAdapter2 != null) {
                // Binds position 1 into the child after the current one; a false result runs the
                // hide callback instead. Once currentIndex reaches visibleCount - 1 (2), the first
                // child is also rebound with position 0.
                if (!cachedAdapter2.bindView(this, 1, getChildAt(this.currentIndex + 1))) {
                    Function0<Unit> hideCallback = cachedAdapter2.getHideCallback();
                    if (hideCallback != null) {
                        Unit it = hideCallback.invoke();
                    }
                } else if (this.currentIndex >= this.visibleCount - 1) {
                    cachedAdapter2.bindView(this, 0, getChildAt(0));
                }
            }
            if (!this.started) {
                return;
            }
            ObjectAnimator objectAnimator = this.animator;
            if (objectAnimator != null) {
                // Starts a copy, so the stored animator stays an unstarted template. Its duration
                // was fixed when the animator was built, so a later setScrollOneItemDuration does
                // not affect it.
                ObjectAnimator clone = objectAnimator.clone();
                if (clone != null) {
                    clone.start();
                }
            }
        } else {
            Function0<Unit> showCallback = cachedAdapter.getShowCallback();
            if (showCallback != null) {
                Unit it2 = showCallback.invoke();
            }
            // Polls again after delayMillis (1000 ms) until the adapter reports finished.
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CachedScrollView.runAutoScroll(CachedScrollView.this);
                }
            }, this.delayMillis);
        }
    }

    public final MessageAdapter getAdapter() {
        return this.adapter;
    }

    public final View getCurrentShowChildView() {
        // Requires a child at currentIndex; with none, getChildAt returns null and the following
        // hashCode call throws NullPointerException.
        View childAt = getChildAt(this.currentIndex);
        childAt.hashCode();
        return childAt;
    }

    public final int getScrollHeight() {
        return this.scrollHeight;
    }

    public final long getScrollOneItemDuration() {
        return this.scrollOneItemDuration;
    }

    public final int getScrollWidth() {
        return this.scrollWidth;
    }

    public final void scrollToStart() {
        MessageAdapter cachedAdapter = getCachedAdapter();
        if (cachedAdapter == null) {
            return;
        }
        // Binds position 0 into the current child; if binding fails, the hide callback runs when
        // one is set.
        if (!cachedAdapter.bindView(this, 0, getCurrentShowChildView())) {
            Function0<Unit> hideCallback = cachedAdapter.getHideCallback();
            if (hideCallback == null) {
                return;
            }
            Unit it = hideCallback.invoke();
        } else if (this.currentIndex >= this.visibleCount - 1) {
            cachedAdapter.bindView(this, 0, getChildAt(0));
        }
    }

    public final void setAdapter(MessageAdapter messageAdapter) {
        this.adapter = messageAdapter;
    }


    /**
     * Affects later setDis offsets, but children already created keep their layout size.
     */
    public final void setScrollHeight(int scrollHeight) {
        this.scrollHeight = scrollHeight;
    }

    public final void setScrollOneItemDuration(long scrollOneItemDuration) {
        this.scrollOneItemDuration = scrollOneItemDuration;
    }

    public final void setScrollWidth(int scrollWidth) {
        this.scrollWidth = scrollWidth;
    }

    public final void setVertical(boolean vertical) {
        this.vertical = vertical;
        // Orientation 1 is VERTICAL and 0 is HORIZONTAL; the animator property is switched to
        // match so the right setter is driven.
        setOrientation(vertical ? 1 : 0);
        this.animator.setPropertyName(vertical ? "dis" : "disX");
    }

    public final void startScrolling() {
        // Repeated calls are no-ops once started.
        if (this.started) {
            return;
        }
        this.started = true;
        // Children are created only when none exist, so a restart reuses them. -1 is MATCH_PARENT
        // across the scroll axis.
        if (getChildCount() <= 0) {
            removeAllViews();
            MessageAdapter cachedAdapter = getCachedAdapter();
            if (cachedAdapter != null) {
                int count = this.visibleCount;
                for (int index = 0; index < count; index++) {
                    View createView = cachedAdapter.createView(this);
                    if (createView != null) {
                        createView.hashCode();
                    }
                    addView(createView, this.vertical ? new LinearLayout.LayoutParams(-1, this.scrollHeight) : new LinearLayout.LayoutParams(this.scrollWidth, -1));
                }
            }
        }
        // Binding the start item must happen before autoScroll begins ticking and scrolling.
        scrollToStart();
        autoScroll();
    }
    public CachedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setOrientation(1);
        // vertical still holds its initializer (true) here, so the "dis" property, resolved to
        // setDis, is used until setVertical switches the property.
        ObjectAnimator ofFloat = this.vertical ? ObjectAnimator.ofFloat(this, "dis", 0.0f, 1.0f) : ObjectAnimator.ofFloat(this, "disX", 0.0f, 1.0f);
        this.animator = ofFloat;
        Intrinsics.checkNotNull(ofFloat);
        // Duration is fixed here from scrollOneItemDuration (800 ms by default).
        ofFloat.setDuration(this.scrollOneItemDuration);
        ofFloat.addListener(new ScrollLoopListener( this));
    }

    /**
     * Records that a started loop was interrupted by detachment and must be resumed on attach.
     */
    private boolean pollPaused;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback on this handler, including queued autoScroll
        // polls.
        this.handler.removeCallbacksAndMessages(null);
        // Either poll (this view's or ScrollLoopListener's) may be removed, so a started loop
        // polls again on attach.
        this.pollPaused = this.started;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts polling once after reattachment; the flag is cleared first so later attaches do
        // not restart it again.
        if (this.pollPaused) {
            this.pollPaused = false;
            autoScroll();
        }
    }

}
