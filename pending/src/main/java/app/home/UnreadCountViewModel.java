package app.home;

import androidx.lifecycle.ViewModel;

public final class UnreadCountViewModel extends ViewModel {
   /**
    * Holds 0 until a count is posted.
    */
   public final b0.p.y<Long> unreadCount = new b0.p.y<>(Long.valueOf(0L));
}
