/*
 * Contract for adding a message type to an Epoxy chat list. setup wires the controller, host,
 * gifts and callbacks; filterMessages and canHandle pick the messages it owns; refreshMessages
 * redraws them.
 */
package app.chat.message.contract;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.functions.Function1;

import java.util.List;

import pub.fury.platform.conf.GiftSpec;

public interface MessageListDelegate<Message> {
  void setup(
      EpoxyController epoxyController,
      ChatPanelHost<Message> panelHost,
      List<GiftSpec> gifts,
      Context context,
      Function1<? super Message, Boolean> select,
      Function1<? super Message, Integer> typeIn);
  List<Message> filterMessages(List<? extends Message> messages);
  boolean canHandle(Message message);
  /** The row builders' (ChatModelBuilder's) name for canHandle. */
  default boolean accepts(Object item) { return canHandle((Message) item); }
  void refreshMessages(List<? extends Message> messages, boolean sort);
}
