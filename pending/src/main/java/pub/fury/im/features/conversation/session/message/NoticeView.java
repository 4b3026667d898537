/*
 * Notice banner that inflates its layout and makes the inner card swipe-to-dismiss and clickable.
 * A swipe in either direction hides the whole view and then calls onDismiss with the swiped view.
 * A tap goes through a CardClickListener with a 500 ms debounce to onCardClick. findCachedView
 * stores findViewById results in viewCache so that repeat lookups skip the view tree.
 */
package pub.fury.im.features.conversation.session.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.garrerix.android.R;
public final class NoticeView extends FrameLayout {

  /**
   * Set by the owner; a null value leaves card taps without effect.
   */
  public Function1<? super NoticeView, Unit> onCardClick;

  public Function1<? super View, Unit> onDismiss;

  /**
   * Created on first lookup; keys are boxed view ids and values are the views found.
   */
  public HashMap viewCache;

  public NoticeView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_message_notice, this);
    // R.id.card must resolve to a CardView, or this cast fails during construction.
    FrameLayout currentCard = ((CardView) this.findCachedView(R.id.card));
    ViewGroup.LayoutParams layoutParams = currentCard.getLayoutParams();
    // Existing CoordinatorLayout params are reused; otherwise new ones get MATCH_PARENT (-1) width
    // and a height of 60 dp.
    CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) (!(layoutParams
        instanceof CoordinatorLayout.LayoutParams) ? null : layoutParams);
    if (p == null) {
      p = new CoordinatorLayout.LayoutParams(-1, com.blankj.utilcode.util.SizeUtils.dp2px(60));
    }
    SwipeBehavior<NoticeView> swipe = new SwipeBehavior<NoticeView>(context, attrs);

    // Value 2 is SwipeDismissBehavior's SWIPE_DIRECTION_ANY, so the card can be swiped away toward
    // either side.
    swipe.setSwipeDirection(2);
    swipe.setListener(new SwipeDismissBehavior.OnDismissListener() {

      @Override
      public void onDragStateChanged(int state) {}

      @Override
      public void onDismiss(View view) {
        // Hidden before the callback runs, so the notice no longer takes layout space when
        // onDismiss sees it.
        NoticeView.this.setVisibility(View.GONE);
        Function1<? super View, Unit> onDismiss = NoticeView.this.onDismiss;
        if (onDismiss != null) {
          Unit invoke = onDismiss.invoke(view);
        }
      }
    });
    // A behavior is consulted only when the card's direct parent is a CoordinatorLayout.
    p.setBehavior(swipe);
    FrameLayout card = ((CardView) this.findCachedView(R.id.card));
    card.setLayoutParams(p);
    View view = (CardView) this.findCachedView(R.id.card);
    // The card serves as both debounce target and card, with debounce on and a 500 ms window.
    if (view != null) view.setOnClickListener(new CardClickListener(
        view, true, view, 500L, this));
  }

  /**
   * A lookup that finds nothing stores null, which reads back as a miss, so that id is searched
   * again on every call.
   */
  public View findCachedView(int viewId) {
    if (this.viewCache == null) this.viewCache = new HashMap();
    View vCache = (View) this.viewCache.get(viewId);
    if (vCache == null) {
      vCache = this.findViewById(viewId);
      this.viewCache.put(viewId, vCache);
    }
    return vCache;
  }

  public static final class SwipeBehavior<T extends View> extends SwipeDismissBehavior<T> {

    /**
     * Context and attrs are accepted but not passed on; the behavior starts with library defaults.
     */
    public SwipeBehavior(Context context, AttributeSet attrs) {
      super();
    }

    // Only handles touches that start inside the child
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, T child, MotionEvent event) {
      return parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())
          && super.onInterceptTouchEvent(parent, child, event);
    }
  }
}
