/*
 * Shared one-argument function that turns a message into text through dumpMessage, used to list
 * messages in failure text.
 */
package pub.fury.im.db;

import app.message.util.ChatUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EMessage;

public final class MessageKeyExtractor extends Lambda implements Function1 {
	public static final MessageKeyExtractor instance;

	@Override
	public Object invoke(Object obj) {
		// Any argument that is not an EMessage throws ClassCastException.
		EMessage message = (EMessage) obj;
		return ChatUtilsKt.dumpMessage(message);
	}

	public MessageKeyExtractor() {
		super(1);
	}

	static {
		MessageKeyExtractor extractor = new MessageKeyExtractor();
		instance = extractor;
	}
}
