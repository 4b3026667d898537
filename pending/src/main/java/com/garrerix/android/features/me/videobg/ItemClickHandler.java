package com.garrerix.android.features.me.videobg;

import h0.m;
import h0.t.c.a;
import h0.t.d.l;

public final class ItemClickHandler extends l implements a {
   public final LocalVideo video;
   public final LocalVideoController controller;

   /**
    * Reads the listener at click time, so a listener set later still applies. With none set, the
    * click is ignored.
    */
   public final Object b() {
      h0.t.c.l<LocalVideo, m> onItemClick = this.controller.getOnItemClick();
      if (onItemClick != null) {
         onItemClick.i(this.video);
      }
      return m.a;
   }

   public ItemClickHandler(LocalVideo video, LocalVideoController controller) {
      super(0);
      this.video = video;
      this.controller = controller;
   }
}
