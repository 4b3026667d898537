/*
 * Single-argument function that ignores its argument and builds a Chat2CT_Revoke protobuf request
 * carrying the captured message's messageId; each call builds a new request.
 */
package app.message.sender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class RevokeRequestBuilder extends Lambda<Session.Chat2CT_Revoke> implements Function1<Object, Session.Chat2CT_Revoke> {
   public final EMessage $message;

   @Override
   public Session.Chat2CT_Revoke invoke(Object $receiver) {
      long messageId = this.$message.messageId;
      return Session.Chat2CT_Revoke.newBuilder().setMessageId(messageId).build();
   }

   public RevokeRequestBuilder(EMessage message) {
      super(1);
      this.$message = message;
   }
}
