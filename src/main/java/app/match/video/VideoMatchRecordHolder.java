/*
 * Finds the avatar, nickname, time and call duration views once when Epoxy binds the item view, so
 * VideoMatchRecordModel.bind can set them without searching again. The fields stay null until
 * bindView runs, and a view missing from the layout leaves its field null.
 */
package app.match.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.garrerix.android.R;
import app.api.ViewIds;
/**
 * Holds the views of a video match record item.
 */
public final class VideoMatchRecordHolder extends EpoxyHolder {

    public ImageView headerImage;
    public TextView nameTextView;
    public TextView timeTextView;
    public TextView durationTextView;

    @Override
    public void bindView(View itemView) {
        View headerView = itemView.findViewById(ViewIds.headerImage);
        this.headerImage = (ImageView) headerView;
        View nicknameView = itemView.findViewById(ViewIds.nickname);
        this.nameTextView = (TextView) nicknameView;
        View timeView = itemView.findViewById(R.id.time);
        this.timeTextView = (TextView) timeView;
        View callDurationView = itemView.findViewById(ViewIds.callDuration);
        this.durationTextView = (TextView) callDurationView;
    }
}
