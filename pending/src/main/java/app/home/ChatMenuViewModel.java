package app.home;

import androidx.lifecycle.ViewModel;

public final class ChatMenuViewModel extends ViewModel {
   /**
    * Starts false. MenuItemClickHandler sets it true only for the "chat" item.
    */
   public final b0.p.y<Boolean> chatEnabled = new b0.p.y<>(Boolean.FALSE);
}
