/*
 * Holds one menu entry as seven immutable strings that Gson fills from JSON using the keys in the
 * SerializedName annotations, and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and MenusItemCreator reads them back in that
 * same order, so the two must change together. equals, hashCode and toString all cover the same
 * seven fields.
 */
package com.garrerix.android.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class MenusItem implements Parcelable {
    /**
     * JSON keys come from the annotations, not the field names. A field can be renamed freely, but
     * changing a key string changes which JSON member is read.
     */
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("path")
    public final String path;
    /**
     * @description  更多文案
     */
    @SerializedName("more_text")
    public final String moreText;
    /**
     * @description  更多文案里高亮关键词
     */
    @SerializedName("key_word")
    public final String keyWord;
    /**
     * @description  更多文案的颜色
     */
    @SerializedName("more_text_color")
    public final String moreTextColor;
    /**
     *  @description  更多文案里关键词高亮颜色
     */
    @SerializedName("keyword_color")
    public final String keyWordColor;

    /**
     * Stores each argument as given, with no null checks. Any field may be null, and equals,
     * hashCode and writeToParcel all accept that.
     */
    public MenusItem(String iconUrl, String title, String path, String moreText, String keyWord,
                     String moreTextColor, String keyWordColor) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.path = path;
        this.moreText = moreText;
        this.keyWord = keyWord;
        this.moreTextColor = moreTextColor;
        this.keyWordColor = keyWordColor;
    }

    /**
     * Android looks this up when it unparcels a MenusItem, so it must stay a public static field
     * named CREATOR.
     */
    public static final Creator<MenusItem> CREATOR = new MenusItem.MenusItemCreator();

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, instanceof here matches only MenusItem itself, and a null
        // argument also returns false.
        if (!(o instanceof MenusItem)) {
            return false;
        }
        MenusItem item = (MenusItem) o;
        return Objects.equals(iconUrl, item.iconUrl)
                && Objects.equals(title, item.title)
                && Objects.equals(path, item.path)
                && Objects.equals(moreText, item.moreText)
                && Objects.equals(keyWord, item.keyWord)
                && Objects.equals(moreTextColor, item.moreTextColor)
                && Objects.equals(keyWordColor, item.keyWordColor);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, matching Objects.equals treating two nulls as equal, so an item
        // with every field null hashes to 0.
        int result = iconUrl != null ? iconUrl.hashCode() : 0;
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (moreText != null ? moreText.hashCode() : 0);
        result = result * 31 + (keyWord != null ? keyWord.hashCode() : 0);
        result = result * 31 + (moreTextColor != null ? moreTextColor.hashCode() : 0);
        result = result * 31 + (keyWordColor != null ? keyWordColor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MenusItem(iconUrl=" + iconUrl
                + ", title=" + title
                + ", path=" + path
                + ", moreText=" + moreText
                + ", keyWord=" + keyWord
                + ", moreTextColor=" + moreTextColor
                + ", keyWordColor=" + keyWordColor + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // This field order is the wire format, because createFromParcel reads seven strings by
        // position. Adding, removing or reordering a field means changing both methods alike.
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeString(this.moreText);
        parcel.writeString(this.keyWord);
        parcel.writeString(this.moreTextColor);
        parcel.writeString(this.keyWordColor);
    }

    public static final class MenusItemCreator implements Creator<MenusItem> {
        public MenusItem createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the seven reads land in the constructor
            // parameters in the order writeToParcel wrote them.
            return new MenusItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        /**
         * Returns an array of i nulls for the Parcel machinery to fill.
         */
        public MenusItem[] newArray(int i) {
            return new MenusItem[i];
        }
    }
}
