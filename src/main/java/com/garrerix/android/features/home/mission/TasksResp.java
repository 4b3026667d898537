/*
 * Holds a list of MissionInfo that Gson reads from the list key, and carries it through a Parcel.
 * writeToParcel writes a presence flag, then the count, then each mission inline. Creator reads
 * the same layout back and rebuilds each element through MissionInfo.CREATOR.
 */
package com.garrerix.android.features.home.mission;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务接口返回
 */
public final class TasksResp implements Parcelable {
    @SerializedName("list")
    public final List<MissionInfo> list;   // 任务列表

    public static final Parcelable.Creator<TasksResp> CREATOR = new Creator();

    /**
     * No-argument constructor that leaves list null, which is serialized as just the 0 flag.
     */
    public TasksResp() {
        this.list = null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TasksResp(list=");
        builder.append(this.list);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        List<MissionInfo> value = this.list;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TasksResp) {
                TasksResp other = (TasksResp) o;
                if (Intrinsics.areEqual(this.list, other.list)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<MissionInfo> value = this.list;
        if (value != null) {
            // 标记非空，再写入数量和各元素
            parcel.writeInt(1);
            // A list of two missions is written as 1, 2, then two MissionInfo records; an empty
            // list is written as 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(value.size());
            Iterator<MissionInfo> iterator = value.iterator();

            while (iterator.hasNext()) {
                MissionInfo info = iterator.next();
                // Each element is written by calling its own writeToParcel with no null marker, so
                // every element must be non-null.
                info.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public TasksResp(List<MissionInfo> list) {
        this.list = list;
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            ArrayList<MissionInfo> list;
            if (in.readInt() != 0) {
                int count = in.readInt();
                list = new ArrayList<>(count);

                // Counts down from the stored size, reading one MissionInfo per step in the order
                // they were written.
                while (count != 0) {
                    list.add(MissionInfo.CREATOR.createFromParcel(in));
                    --count;
                }
            } else {
                list = null;
            }

            return new TasksResp(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new TasksResp[size];
        }
    }
}
