/*
 * Shows a list of MissionInfo rows. Each row is bound from the missions field into a
 * MissionViewHolder inflated from a fixed layout. The list starts empty and is read on every bind
 * and count. Setting the field alone triggers no notify call.
 */
package app.home.mission.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.features.home.mission.MissionInfo;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MissionAdapter extends RecyclerView.Adapter<MissionViewHolder> {
    public List<MissionInfo> missions = CollectionsKt.emptyList();

    @Override
    public MissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558681, parent, false);
        return new MissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MissionViewHolder holder, int position) {
        // The position comes from the range that getItemCount reports, so it indexes missions
        // directly.
        MissionInfo missionInfo = missions.get(position);
        TextView nameView = holder.nameView;
        // The rewards string goes into nameView, which also gets a fixed background on every bind.
        nameView.setText(missionInfo.rewards);
        nameView.setBackgroundResource(2131231749);
        TextView titleText = holder.titleText;
        titleText.setText(missionInfo.title);
        // Each bind sets one of two drawables, so a recycled holder never keeps the icon of the
        // previous item.
        holder.statusIcon.setImageResource(missionInfo.isComplete ? 2131231547 : 2131231549);
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }
}
