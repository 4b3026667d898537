/*
 * Maps an image item to a string: its URL, or "_" when the URL is null or empty, so every item
 * yields a non-empty string.
 */
package app.user.detail;

import org.jetbrains.annotations.NotNull;

import app.discover.feeds.ImageItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderMapper extends Lambda implements Function1 {
	@NotNull
	public static final PlaceholderMapper INSTANCE = new PlaceholderMapper();

	@Override
	public Object invoke(Object o) {
		ImageItem it = (ImageItem) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
		String url = it.url;
		String result;
		// Example: a url of "" or null both return "_", while "a.jpg" returns itself.
		if(url == null || url.length() == 0) {
			result = "_";
		} else {
			result = url;
		}

		return result;
	}

	public PlaceholderMapper() {
		super(1);
	}
}
