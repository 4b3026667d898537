/*
 * Keeps a CachedScrollView scrolling in a loop. At the end of each scroll animation, while the
 * view is started, it drops the shown item from the adapter and advances the index. The index
 * wraps to the start near the end, and the next auto-scroll is scheduled after the view's delay.
 */
package app.gift;

import android.animation.Animator;

import com.garrerix.android.widget.party.CachedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollLoopListener implements Animator.AnimatorListener {
    public final CachedScrollView scrollView;

    public ScrollLoopListener(CachedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Once started is false no further scroll is posted, so the loop stops at the next
        // animation end.
        if (this.scrollView.started) {
            MessageAdapter adapter = this.scrollView.getAdapter();
            if (adapter != null) {
                adapter.clearData();
            }
            CachedScrollView advancingView = this.scrollView;
            advancingView.currentIndex++;
            advancingView.scrollToStart();
            CachedScrollView checkedView = this.scrollView;
            // wrap back to the first item once the last visible one is reached
            if (checkedView.currentIndex >= checkedView.visibleCount - 1) {
                checkedView.currentIndex = 0;
                checkedView.scrollTo(0, 0);
            }
            this.scrollView.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CachedScrollView.runAutoScroll(ScrollLoopListener.this.scrollView);
                }
            }, this.scrollView.delayMillis);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
