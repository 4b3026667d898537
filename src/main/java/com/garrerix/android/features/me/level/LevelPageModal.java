/*
 * Level page data. Gson maps the current and next level, the two experience values, the unlock
 * text and a list of ExperienceGetMethod from the annotated keys. writeToParcel writes four ints,
 * the text, and then the list behind a presence flag; the nested creator reads them back in that
 * exact order, delegating each element to ExperienceGetMethod.CREATOR. equals and hashCode cover
 * all six fields.
 */
package com.garrerix.android.features.me.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Level page state data
 */
public final class LevelPageModal implements Parcelable {

  public static final Parcelable.Creator<LevelPageModal> CREATOR = new LevelPageModalCreator();

  @SerializedName("level")
  public final int currentLevel;

  @SerializedName("score")
  public final int currentExperience;

  @SerializedName("next_level")
  public final int nextLevel;

  @SerializedName("next_level_score")
  public final int levelExperience;

  @SerializedName("next_level_desc")
  public final String nextLevelUnlock;

  /**
   * May be null, and the parcel format keeps a null list apart from an empty one.
   */
  @SerializedName("guide_list")
  public final List<ExperienceGetMethod> howToGetMoreExperience;

    public LevelPageModal() {
        // Defaults: all numbers 0, empty unlock text and a null list.
        this(0, 0, 0, 0, "", null);
    }

    public LevelPageModal(int currentLevel, int currentExperience, int nextLevel, int levelExperience, String nextLevelUnlock, List<ExperienceGetMethod> howToGetMoreExperience) {
      this.currentLevel = currentLevel;
      this.currentExperience = currentExperience;
      this.nextLevel = nextLevel;
      this.levelExperience = levelExperience;
      this.nextLevelUnlock = nextLevelUnlock;
      this.howToGetMoreExperience = howToGetMoreExperience;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof LevelPageModal) {
          LevelPageModal levelPageModal = (LevelPageModal) obj;
          if (this.currentLevel != levelPageModal.currentLevel || this.currentExperience != levelPageModal.currentExperience || this.nextLevel != levelPageModal.nextLevel || this.levelExperience != levelPageModal.levelExperience || !Intrinsics.areEqual(this.nextLevelUnlock, levelPageModal.nextLevelUnlock) || !Intrinsics.areEqual(this.howToGetMoreExperience, levelPageModal.howToGetMoreExperience)) {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a 31 multiplier, and int overflow wraps silently. For
        // currentLevel 1 with everything else 0 or null: 31 to the fourth power is 923521,
        // multiplying by 31 after adding 0 for the null text gives 28629151, and adding 0 for the
        // null list leaves 28629151.
        int i = ((((((this.currentLevel * 31) + this.currentExperience) * 31) + this.nextLevel) * 31) + this.levelExperience) * 31;
        String str = this.nextLevelUnlock;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        List<ExperienceGetMethod> list = this.howToGetMoreExperience;
        if (list != null) {
            i2 = list.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("LevelPageModal(currentLevel=").append(this.currentLevel).append(", currentExperienceValue=").append(this.currentExperience).append(", nextLevel=").append(this.nextLevel).append(", levelExperienceValue=").append(this.levelExperience).append(", nextLevelUnlock=").append(this.nextLevelUnlock).append(", howToGetMoreExperience=");
        s.append(this.howToGetMoreExperience);
        s.append(")");
        return s.toString();
    }

    @Override
    // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.currentLevel);
        parcel.writeInt(this.currentExperience);
        parcel.writeInt(this.nextLevel);
        parcel.writeInt(this.levelExperience);
        parcel.writeString(this.nextLevelUnlock);
        // A flag int comes first so that a null list (flag 0) can be told apart from an empty one
        // (flag 1, size 0). For a two-item list, the parcel gets 1, then 2, then each item's five
        // strings.
        List<ExperienceGetMethod> list = this.howToGetMoreExperience;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((ExperienceGetMethod) iterator.next()).writeToParcel(parcel, 0);
            }
            return;
        }
        // For a null list only the 0 flag is written, with no size after it.
        parcel.writeInt(0);
    }

    public static final class LevelPageModalCreator implements Parcelable.Creator<LevelPageModal> {
        @Override
        // android.os.Parcelable.Creator
        public LevelPageModal createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            int readInt3 = parcel.readInt();
            int readInt4 = parcel.readInt();
            String readString = parcel.readString();
            ArrayList arrayList = null;
            // A nonzero flag means a size and that many items follow; otherwise the list stays
            // null.
            if (parcel.readInt() != 0) {
                int readInt5 = parcel.readInt();
                arrayList = new ArrayList(readInt5);
                // Counts down from the stored size into an ArrayList pre-sized to it; a size of 0
                // yields an empty list.
                while (readInt5 != 0) {
                    arrayList.add(ExperienceGetMethod.CREATOR.createFromParcel(parcel));
                    readInt5--;
                }
            }
            // The arguments follow the same order in which writeToParcel wrote the fields.
            return new LevelPageModal(readInt, readInt2, readInt3, readInt4, readString, arrayList);
        }

        @Override
        // android.os.Parcelable.Creator
        public LevelPageModal[] newArray(int i) {
            return new LevelPageModal[i];
        }
    }
}
