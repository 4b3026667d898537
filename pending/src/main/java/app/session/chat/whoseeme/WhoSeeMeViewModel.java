package app.session.chat.whoseeme;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import b0.p.l0_2;
import b0.p.y;

import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel;

import java.util.List;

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
    BuildersKt.launch(b0.b.k.l.e_2.Z(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhoSeeMeLoader(this, true, null));
  }
}
