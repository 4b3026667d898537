/*
 * Base Epoxy model for a time divider row. bind formats timestamp with ChatUtilsKt.formatTime,
 * using the text view's context. The holder looks up the timeView text once, when its view is
 * bound.
 */
package app.chat.message.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;

public abstract class TimeSliceModel extends EpoxyModelWithHolder<TimeSliceModel.TimeSliceHolder> {
  /**
   * With a null timestamp, the current time at binding is shown, so each rebind can show a
   * different value.
   */
  public Long timestamp;

  @Override
  public void bind(TimeSliceHolder holder) {
    TextView timeText = holder.timeText;
    Context context = timeText.getContext();
    // Falls back to the current time when no timestamp is set.
    timeText.setText(
        ChatUtilsKt.formatTime(
            context,
            timestamp != null ? timestamp : System.currentTimeMillis()
        )
    );
  }

  public static final class TimeSliceHolder extends EpoxyHolder {
    public TextView timeText;

    @Override
    public void bindView(View itemView) {
      // The cast requires the timeView id to be a TextView in the row layout.
      View view = itemView.findViewById(R.id.timeView);
      timeText = (TextView) view;
    }
  }
}
