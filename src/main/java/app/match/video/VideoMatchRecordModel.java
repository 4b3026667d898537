/*
 * Binds one video match record to its holder. Name and time go straight to their text views, the
 * duration line is chosen from three cases, and Glide loads the avatar cropped to a circle. The
 * string fields start empty rather than null, and subclasses supply the holder.
 */
package app.match.video;

import android.widget.ImageView;
import android.widget.TextView;

import app.common.TextFormatUtils;
import com.bumptech.glide.Glide;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestBuilder;

/**
 * Single item model for the list of matching records.
 */
public abstract class VideoMatchRecordModel extends EpoxyModelWithHolder<VideoMatchRecordHolder> {

    public int duration;
    public String headerImageUrl = "";
    public String name = "";
    public String durationDesc = "";
    public String time = "";

    @Override
    public void bind(VideoMatchRecordHolder holder) {
        TextView nameView = holder.nameTextView;
        nameView.setText((CharSequence) this.name);
        TextView timeView = holder.timeTextView;
        timeView.setText((CharSequence) this.time);
        TextView durationView = holder.durationTextView;

        CharSequence durationText;
        // A non-empty durationDesc always wins. Otherwise a duration of 0 or less shows the fixed
        // label, and a duration of 65 shows the prefix followed by TextFormatUtils' formatting of
        // 65.
        if (this.durationDesc.length() == 0) {
            if (this.duration <= 0) {
                durationText = (CharSequence) "未接通";
            } else {
                StringBuilder builder = new StringBuilder();
                durationText = (CharSequence) builder.append("通话时长: ").append(TextFormatUtils.instance.formatDuration(this.duration)).toString();
            }
        } else {
            durationText = (CharSequence) this.durationDesc;
        }

        durationView.setText(durationText);
        ImageView headerView = holder.headerImage;

        RequestBuilder request = Glide.with(headerView).load(this.headerImageUrl).circleCrop();
        ImageView targetView = holder.headerImage;

        request.into(targetView);
    }

    @Override
    public int getDefaultLayout() {
        return 2131558709;
    }
}
