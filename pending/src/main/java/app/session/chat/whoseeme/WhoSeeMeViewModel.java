package app.session.chat.whoseeme;

import b0.p.l0_2;
import b0.p.y;

import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel;

import java.util.List;

import app.message.util.ChatUtilsKt;
import pub.fury.lib.meta.Failure;

public final class WhoSeeMeViewModel extends l0_2 {
  public int page;
  public final y<List<WhoSeeMeModel>> models = new y<>();
  public final y<Failure> failure = new y<>();

  /**
   * Page resets to 0 before the loader launches, so every call to this method restarts from the
   * first page.
   */
  public final void loadWhoSeeMe() {
    page = 0;
    ChatUtilsKt.launchCoroutine(b0.b.k.l.e_2.Z(this), null, null, new WhoSeeMeLoader(this, true, null), 3, null);
  }
}
