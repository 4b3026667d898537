package app.message.sender;

import e.l.c.z;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

/**
 * Builds a Chat2CT_Revoke request that carries only the captured message's id. The receiver
 * argument is ignored.
 */
public final class RevokeRequestBuilder extends Lambda implements Function1 {
   public final EMessage $message;

   @Override
   public Object invoke(Object $receiver) {
      long messageId = this.$message.messageId;
      z build = Session.Chat2CT_Revoke.newBuilder().setMessageId(messageId).build();
      return (Session.Chat2CT_Revoke)build;
   }

   public RevokeRequestBuilder(EMessage message) {
      super(1);
      this.$message = message;
   }
}
