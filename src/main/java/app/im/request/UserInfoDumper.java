/*
 * Formats a user as nickname followed by the user id in square brackets, for use as a Kotlin
 * one-argument function.
 */
package app.im.request;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.User;

public final class UserInfoDumper extends Lambda<String> implements Function1<User.UserInfo, String> {
	public static final UserInfoDumper INSTANCE = new UserInfoDumper();

	public UserInfoDumper() {
		super(1);
	}

	@Nullable
	public final String invoke(@NotNull User.UserInfo info) {
		// For example, nickname "nick" with userId 42 gives "nick[42]".
		return info.getNickname() + "[" + info.getUserId() + "]";
	}
}
