/*
 * Gson response wrapper whose "list" array fills prices; with no "list" key the field stays null,
 * so readers must allow for it. Equality and hashCode depend on the list alone, and a null list
 * hashes to 0.
 */
package app.emotion.qa.price;

import chat.util.ops.MessageUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PriceSettingResp {
    @SerializedName("list")
    public final List<PriceItem> prices = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PriceSettingResp) {
                return Intrinsics.areEqual(this.prices, ((PriceSettingResp) obj).prices);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PriceItem> list = this.prices;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return MessageUtils.appendObjectAndBuild(MessageUtils.newBuilder("PriceSettingResp(prices="), this.prices, ")");
    }
}
