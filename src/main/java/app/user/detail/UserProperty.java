/*
 * Immutable value that holds a name, a value string and an int icon, and compares instances by all
 * three fields.
 */
package app.user.detail;

import org.jetbrains.annotations.NotNull;

/**
 * 公开信息
 */
public final class UserProperty {

	@NotNull
	public final String name;

	@NotNull
	public final String value;

	public final int icon;

	/**
	 * A null name or value is rejected here, so the null branches in hashCode never apply to a
	 * constructed instance.
	 */
	public UserProperty(@NotNull String name, @NotNull String value, int icon) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
		this.name = name;
		this.value = value;
		this.icon = icon;
	}
	
	@Override
	public boolean equals(Object other) {
		// Equal objects get equal hash codes, because both methods use the same three fields.
		if(this == other) return true;
		if(other instanceof UserProperty) {
			UserProperty that = (UserProperty) other;
			return kotlin.jvm.internal.Intrinsics.areEqual(name, that.name) && kotlin.jvm.internal.Intrinsics.areEqual(value, that.value)
					&& icon == that.icon;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		// Combines the fields with multiplier 31. Example: name "a", value "b" and icon 1 give
		// (97*31+98)*31+1 = 96256.
		var i = name != null ? name.hashCode() : 0;
		i = i*31 + (value != null ? value.hashCode() : 0);
		return i*31 + icon;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("UserProperty(name=")
				.append(name)
				.append(", value=")
				.append(value).append(", icon=")
				.append(icon).append(")").toString();
	}

}
