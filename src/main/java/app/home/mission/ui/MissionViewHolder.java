/*
 * Holds the three views of a mission row. They are looked up once from the item view so
 * MissionAdapter can set them on each bind without searching again.
 */
package app.home.mission.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.api.ViewIds;

public final class MissionViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView statusIcon;
    public final TextView titleText;

    public MissionViewHolder(View itemView) {
        super(itemView);
        // The rewards text view is stored as nameView; MissionAdapter puts the rewards string into
        // it.
        nameView = (TextView) itemView.findViewById(ViewIds.rewardsTextView);
        statusIcon = (ImageView) itemView.findViewById(ViewIds.checkIcon);
        titleText = (TextView) itemView.findViewById(ViewIds.titleTextView);
    }
}
