/*
 * Holds one notice as returned by a list request: its id, a timestamp, a read flag, title, text
 * and the clickable keyword spans inside the text. It is read from JSON by Gson and carried as a
 * Parcelable. The parcel holds the id, time, read flag, title and content, then a presence flag, a
 * count and each ClickKeyWords. NoticeListController shows content and keywordList and formats
 * time. SpanClickListener indexes into keywordList when a span is clicked.
 */
package com.garrerix.android.features.session.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoticeModel implements Parcelable {
    public static final Parcelable.Creator<NoticeModel> CREATOR = new ParcelCreator();
    @SerializedName("content")
    public final String content;
    @SerializedName("id")
    public final long id;
    @SerializedName("is_read")
    public final boolean isRead;
    /**
     * Null is allowed and means there are no spans. SpanClickListener then ignores clicks.
     */
    @SerializedName("keyword_list")
    public final List<ClickKeyWords> keywordList;
    /**
     * NoticeListController multiplies this by 1000 before formatting, so it is treated as seconds.
     */
    @SerializedName("time")
    public final long time;
    @SerializedName("title")
    public final String title;

    public static final class ParcelCreator implements Parcelable.Creator<NoticeModel> {
        public final NoticeModel createFromParcel(Parcel parcel) {
            ArrayList<ClickKeyWords> keywordList;
            // The order of these reads must match writeToParcel exactly: id, time, read flag,
            // title, content, then the list.
            long id = parcel.readLong();
            long time = parcel.readLong();
            // The boolean travels as an int; any nonzero value reads back as true.
            boolean isRead = parcel.readInt() != 0;
            String title = parcel.readString();
            String content = parcel.readString();
            if (parcel.readInt() != 0) {
                int readInt = parcel.readInt();
                keywordList = new ArrayList<>(readInt);
                // Reads exactly the written count of ClickKeyWords records. A count of 0 gives an
                // empty list rather than null.
                while (readInt != 0) {
                    keywordList.add(ClickKeyWords.CREATOR.createFromParcel(parcel));
                    readInt--;
                }
            } else {
                keywordList = null;
            }
            return new NoticeModel(id, time, isRead, title, content, keywordList);
        }

        public final NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    }

    public NoticeModel() {
        // Gson uses this constructor, so a missing keyword_list stays null while a missing title
        // or content becomes an empty string.
        this(0L, 0L, false, "", "", null);
    }

    public NoticeModel(long id, long time, boolean isRead, String title, String content, List<ClickKeyWords> keywordList) {
        this.id = id;
        this.time = time;
        this.isRead = isRead;
        this.title = title;
        this.content = content;
        this.keywordList = keywordList;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoticeModel) {
                NoticeModel noticeModel = (NoticeModel) obj;
                if (this.id == noticeModel.id && this.time == noticeModel.time && this.isRead == noticeModel.isRead && Intrinsics.areEqual(this.title, noticeModel.title) && Intrinsics.areEqual(this.content, noticeModel.content) && Intrinsics.areEqual(this.keywordList, noticeModel.keywordList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds each long's high and low halves into one int before the values are
        // combined with 31.
        int hashCode = ((Long.hashCode(this.id) * 31) + Long.hashCode(this.time)) * 31;
        boolean z = this.isRead;
        // isRead adds 1 when true and 0 when false. For example, id 0, time 0 and isRead true give
        // 31 at this point.
        int i = (hashCode + (z ? 1 : 0)) * 31;
        String str = this.title;
        // A null title, content or keyword list adds 0 at its step, which keeps hashCode
        // consistent with equals when fields are null.
        int titleHash = (i + (str != null ? str.hashCode() : 0)) * 31;
        String contentStr = this.content;
        int contentHash = (titleHash + (contentStr != null ? contentStr.hashCode() : 0)) * 31;
        List<ClickKeyWords> list = this.keywordList;
        return contentHash + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NoticeModel(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", isRead=");
        sb.append(this.isRead);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", keyWordList=");
        sb.append(this.keywordList);
        sb.append(")");
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.time);
        // Written as 1 or 0 to match the int read in createFromParcel.
        parcel.writeInt(this.isRead ? 1 : 0);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        List<ClickKeyWords> list = this.keywordList;
        if (list != null) {
            // presence flag, then the element count
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<ClickKeyWords> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(parcel, 0);
            }
            // Returns early so the zero flag below is written only for a null list.
            return;
        }
        parcel.writeInt(0);
    }
}
