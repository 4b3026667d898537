/*
 * Value object for a colored range of text, made of start and end indexes and a color int. Two
 * models are equal when all three fields match, and the hash and string forms use the same three
 * fields.
 */
package app.common;

import chat.util.ops.MessageUtils;

public final class TextSpanModel {
    public final int color;
    public final int endIndex;
    public final int startIndex;

    public TextSpanModel(int startIndex, int endIndex, int color) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.color = color;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextSpanModel) {
                TextSpanModel other = (TextSpanModel) obj;
                if (this.startIndex == other.startIndex && this.endIndex == other.endIndex && this.color == other.color) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with the usual multiplier of 31. For example, start 1, end 4 and
        // color 0 give (1*31+4)*31+0 = 1085.
        return (((this.startIndex * 31) + this.endIndex) * 31) + this.color;
    }

    public String toString() {
        StringBuilder builder = MessageUtils.newBuilderFromString("TextSpanModel(startIndex=");
        builder.append(this.startIndex);
        builder.append(", endIndex=");
        builder.append(this.endIndex);
        builder.append(", color=");
        return MessageUtils.appendIntString(builder, this.color, ")");
    }
}
