/*
 * Maps a chat to the nickname of the user attached to it, as a Kotlin one-argument function with a
 * shared INSTANCE.
 */
package app.im.request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.Conversation;
import pb.User;

public final class ChatNicknameMapper extends Lambda<String> implements Function1<Conversation.Chat, String> {
	public static final ChatNicknameMapper INSTANCE = new ChatNicknameMapper();

	public ChatNicknameMapper() {
		// 1 is the arity that Kotlin's Lambda base class records for a one-argument function.
		super(1);
	}

	@Nullable
	public final String invoke(@NotNull Conversation.Chat it) {
		User.UserInfo user = it.getUser();
		return user.getNickname();
	}
}
