/*
 * A click callback tied to one LocalVideo. When it runs, it reads the controller's listener at
 * that moment and passes it the video, or does nothing if no listener is set. A listener set after
 * the models were built still receives clicks.
 */
package com.garrerix.android.features.me.videobg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function0 {
   public final LocalVideo video;
   public final LocalVideoController controller;

   public final Object invoke() {
      kotlin.jvm.functions.Function1<LocalVideo, Unit> onItemClick = this.controller.getOnItemClick();
      if (onItemClick != null) {
         onItemClick.invoke(this.video);
      }
      return Unit.INSTANCE;
   }

   public ItemClickHandler(LocalVideo video, LocalVideoController controller) {
      super(0);
      this.video = video;
      this.controller = controller;
   }
}
