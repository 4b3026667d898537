package app.match;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns what MessageUtils.activityFactoryOf gives for the fragment. ChatFragment passes it as
 * the factory producer for UnreadCountViewModel.
 */
public final class RequireActivityLambda extends Lambda<Object> implements Function0<Object> {

	@Override
	public Object invoke() {
		return MessageUtils.activityFactoryOf(fragment, "requireActivity()");
	}

	public final Fragment fragment;

	public RequireActivityLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
