/*
 * A shared no-op callback that only returns Unit. ChatListController assigns its single INSTANCE
 * as every row's onLongClickAction.
 */
package com.garrerix.android.features.session.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public final Object invoke() {
      return Unit.INSTANCE;
   }

   public EmptyAction() {
      super(0);
   }
}
