package com.garrerix.android.features.session.chat;

import h0.m;
import h0.t.c.a;
import h0.t.d.l;

/**
 * Shared no-op action; the one INSTANCE serves every row.
 */
public final class EmptyAction extends l implements a {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public final Object b() {
      return m.a;
   }

   public EmptyAction() {
      super(0);
   }
}
