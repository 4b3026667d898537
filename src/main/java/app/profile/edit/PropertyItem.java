/*
 * Value type pairing a property name with its checked flag; equality, hashing and text output all
 * use both fields.
 */
package app.profile.edit;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyItem {
    public boolean checkedStatus;
    public final String name;

    public PropertyItem(String name, boolean checkedStatus) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.checkedStatus = checkedStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two items are equal only when both are PropertyItems with equal names and the same
            // checked flag; an identical reference short-circuits to true.
            return (obj instanceof PropertyItem) && Intrinsics.areEqual(this.name, ((PropertyItem) obj).name) && this.checkedStatus == ((PropertyItem) obj).checkedStatus;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // The hash is 31 times the name's hash, plus 1 when checked or 0 when not. For name "a"
        // (hash 97) checked, that is 97 * 31 + 1 = 3008. Because checkedStatus is mutable and
        // hashed, toggling it changes the hash of an item already stored in a hash-based
        // collection.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        boolean z = this.checkedStatus;
        int i2 = z ? 1 : 0;
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder builder = MessageUtils.newBuilderFromString("PropertyItem(name=");
        builder.append(this.name);
        builder.append(", checkedStatus=");
        // The builder starts with "PropertyItem(name=" and gets the name and ", checkedStatus=".
        // The builder, the flag and ")" then go to MessageUtils.appendBoolean, whose result is
        // returned.
        return MessageUtils.appendBoolean(builder, this.checkedStatus, ")");
    }
}
