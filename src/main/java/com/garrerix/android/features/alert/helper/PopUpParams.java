/*
 * Holds thirteen fields mapped from JSON by their annotation keys: two int levels, two lists of
 * GradleFuncModal entries and nine strings. writeToParcel flattens them into a fixed sequence: the
 * next level, an optional list, the current level, another optional list, then the nine strings.
 * PopUpParamsCreator reads that same sequence back. Each list element is written by calling
 * GradleFuncModal.writeToParcel, so no class names go into the parcel, and the reader rebuilds the
 * elements with GradleFuncModal.CREATOR. equals and hashCode compare the lists element by element
 * in order.
 */
package com.garrerix.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PopUpParams implements Parcelable {
    /**
     * The JSON keys differ from the field names; for example, future_level feeds nextLevel. When
     * tracing server data, match on the annotation string, not the field name.
     */
    @SerializedName("future_level")
    public final int nextLevel;
    /**
     * May be null, for example after the no-arg constructor. Null and an empty list survive
     * parcelling as different values.
     */
    @SerializedName("future_right_list")
    public final List<GradleFuncModal> nextLevelFunction;
    @SerializedName("new_level")
    public final int currentLevel;
    @SerializedName("open_right_list")
    public final List<GradleFuncModal> currentLevelFunction;
    @SerializedName("btn_path")
    public final String btnPath;
    @SerializedName("content")
    public final String content;
    @SerializedName("btn_text")
    public final String btnText;
    @SerializedName("title")
    public final String title;
    @SerializedName("reward")
    public final String reward;
    @SerializedName("subtitle")
    public final String subtitle;
    @SerializedName("image_url")
    public final String contentImageUrl;
    @SerializedName("image_click_path")
    public final String contentImagePath;
    @SerializedName("click_url")
    public final String roseAdClickUrl;

    public PopUpParams(int nextLevel,
                       List<GradleFuncModal> nextLevelFunction,
                       int currentLevel,
                       List<GradleFuncModal> currentLevelFunction,
                       String btnPath,
                       String content,
                       String btnText,
                       String title,
                       String reward,
                       String subtitle,
                       String contentImageUrl,
                       String contentImagePath,
                       String roseAdClickUrl) {
        this.nextLevel = nextLevel;
        this.nextLevelFunction = nextLevelFunction;
        this.currentLevel = currentLevel;
        this.currentLevelFunction = currentLevelFunction;
        this.btnPath = btnPath;
        this.content = content;
        this.btnText = btnText;
        this.title = title;
        this.reward = reward;
        this.subtitle = subtitle;
        this.contentImageUrl = contentImageUrl;
        this.contentImagePath = contentImagePath;
        this.roseAdClickUrl = roseAdClickUrl;
    }

    /**
     * Every reference field is null and both levels are 0, so the two lists are null rather than
     * empty.
     */
    public PopUpParams() {
        this(0, null, 0, null, null, null, null, null, null, null, null, null, null);
    }

    public static final Creator<PopUpParams> CREATOR = new PopUpParams.PopUpParamsCreator();

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopUpParams)) {
            return false;
        }
        PopUpParams params = (PopUpParams) o;
        // List equality is order-sensitive and calls GradleFuncModal.equals on each pair, so the
        // same items in another order make two params unequal.
        return nextLevel == params.nextLevel
                && Objects.equals(nextLevelFunction, params.nextLevelFunction)
                && currentLevel == params.currentLevel
                && Objects.equals(currentLevelFunction, params.currentLevelFunction)
                && Objects.equals(btnPath, params.btnPath)
                && Objects.equals(content, params.content)
                && Objects.equals(btnText, params.btnText)
                && Objects.equals(title, params.title)
                && Objects.equals(reward, params.reward)
                && Objects.equals(subtitle, params.subtitle)
                && Objects.equals(contentImageUrl, params.contentImageUrl)
                && Objects.equals(contentImagePath, params.contentImagePath)
                && Objects.equals(roseAdClickUrl, params.roseAdClickUrl);
    }

    @Override
    public int hashCode() {
        // Starts from the int nextLevel. List.hashCode folds in each element's
        // GradleFuncModal.hashCode, which keeps this consistent with equals.
        int result = nextLevel;
        result = result * 31 + (nextLevelFunction != null ? nextLevelFunction.hashCode() : 0);
        result = result * 31 + currentLevel;
        result = result * 31 + (currentLevelFunction != null ? currentLevelFunction.hashCode() : 0);
        result = result * 31 + (btnPath != null ? btnPath.hashCode() : 0);
        result = result * 31 + (content != null ? content.hashCode() : 0);
        result = result * 31 + (btnText != null ? btnText.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (reward != null ? reward.hashCode() : 0);
        result = result * 31 + (subtitle != null ? subtitle.hashCode() : 0);
        result = result * 31 + (contentImageUrl != null ? contentImageUrl.hashCode() : 0);
        result = result * 31 + (contentImagePath != null ? contentImagePath.hashCode() : 0);
        result = result * 31 + (roseAdClickUrl != null ? roseAdClickUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopUpParams(nextLevel=" + nextLevel
                + ", nextLevelFunction=" + nextLevelFunction
                + ", currentLevel=" + currentLevel
                + ", currentLevelFunction=" + currentLevelFunction
                + ", btnPath=" + btnPath
                + ", content=" + content
                + ", btnText=" + btnText
                + ", title=" + title
                + ", reward=" + reward
                + ", subtitle=" + subtitle
                + ", contentImageUrl=" + contentImageUrl
                + ", contentImagePath=" + contentImagePath
                + ", roseAdClickUrl=" + roseAdClickUrl + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.nextLevel);
        // A list is written as flag 1, its size, then each element's two strings, while a null
        // list writes only flag 0. A two-element list becomes 1, 2 and four strings, and an empty
        // list becomes 1, 0, so null and empty stay distinct.
        if (this.nextLevelFunction != null) {
            // presence flag, then size, then the items
            parcel.writeInt(1);
            parcel.writeInt(this.nextLevelFunction.size());
            Iterator iterator = this.nextLevelFunction.iterator();

            while (iterator.hasNext()) {
                GradleFuncModal item = (GradleFuncModal) iterator.next();
                // Elements are written with their own writeToParcel, so the reader must call
                // GradleFuncModal.CREATOR directly rather than a generic Parcelable reader.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // currentLevel sits between the two lists, so the reader takes it only after all of the
        // first list's elements are consumed.
        parcel.writeInt(this.currentLevel);
        if (this.currentLevelFunction != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.currentLevelFunction.size());
            Iterator iterator = this.currentLevelFunction.iterator();

            while (iterator.hasNext()) {
                GradleFuncModal item = (GradleFuncModal) iterator.next();
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        // The nine strings follow both lists in this fixed order, which createFromParcel repeats
        // one for one.
        parcel.writeString(this.btnPath);
        parcel.writeString(this.content);
        parcel.writeString(this.btnText);
        parcel.writeString(this.title);
        parcel.writeString(this.reward);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.contentImageUrl);
        parcel.writeString(this.contentImagePath);
        parcel.writeString(this.roseAdClickUrl);
    }

    public static final class PopUpParamsCreator implements Creator<PopUpParams> {
        public PopUpParams createFromParcel(Parcel parcel) {

            // Reads run in the exact order writeToParcel wrote them: the int, then the flag, then
            // possibly the size and the elements.
            int nextLevel = parcel.readInt();
            List nextLevelFunction = null;
            // A zero flag leaves the list null. A nonzero flag is followed by the element count,
            // which serves as both the ArrayList capacity and the loop counter.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                nextLevelFunction = new ArrayList(size);

                // Counts size down to zero, consuming one two-string GradleFuncModal per pass.
                // With size 2 it reads four strings before the next int.
                for (; size != 0; --size) {
                    nextLevelFunction.add(GradleFuncModal.CREATOR.createFromParcel(parcel));
                }
            }
            int currentLevel = parcel.readInt();
            List currentLevelFunction = null;
            // Uses the same flag, size and element layout as the first list, decoded with a while
            // loop that behaves the same way.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                currentLevelFunction = new ArrayList(size);

                while (size != 0) {
                    currentLevelFunction.add(GradleFuncModal.CREATOR.createFromParcel(parcel));
                    --size;
                }
            }
            // Reading into locals first keeps the order explicit before the thirteen-argument
            // constructor is called.
            String btnPath = parcel.readString();
            String content = parcel.readString();
            String btnText = parcel.readString();
            String title = parcel.readString();
            String reward = parcel.readString();
            String subtitle = parcel.readString();
            String contentImageUrl = parcel.readString();
            String contentImagePath = parcel.readString();
            String roseAdClickUrl = parcel.readString();

            return new PopUpParams(
                    nextLevel,
                    nextLevelFunction,
                    currentLevel,
                    currentLevelFunction,
                    btnPath,
                    content,
                    btnText,
                    title,
                    reward,
                    subtitle,
                    contentImageUrl,
                    contentImagePath,
                    roseAdClickUrl
            );
        }

        public PopUpParams[] newArray(int i) {
            return new PopUpParams[i];
        }
    }
}
