/*
 * Price option parsed by Gson, with JSON "text" mapped to title and "value" to value. Two items
 * are equal when both fields match, and a null title matches only null. hashCode is the title's
 * hash times 31 plus value: title "a" (97) and value 5 give 3012.
 */
package app.emotion.qa.price;

import chat.util.ops.MessageUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PriceItem {
    @SerializedName("text")
    public String title;
    @SerializedName("value")
    public int value;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceItem) {
                PriceItem priceItem = (PriceItem) obj;
                return Intrinsics.areEqual(this.title, priceItem.title) && this.value == priceItem.value;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        return ((str != null ? str.hashCode() : 0) * 31) + this.value;
    }

    @Override
    public String toString() {
        StringBuilder builder = MessageUtils.newBuilder("PriceModel(title=");
        builder.append(this.title);
        builder.append(", value=");
        return MessageUtils.appendIntAndBuild(builder, this.value, ")");
    }
}
