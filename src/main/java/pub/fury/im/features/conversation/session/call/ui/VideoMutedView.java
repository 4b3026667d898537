/*
 * Overlay shown for muted video that inflates its layout and writes a given text into the mutedTv
 * TextView. The lookup of that view is cached in viewCache. setMuteText simply forwards to
 * showMutedText.
 */
package pub.fury.im.features.conversation.session.call.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import java.util.HashMap;

import com.garrerix.android.R;
public final class VideoMutedView extends FrameLayout {

  public HashMap viewCache;

  public VideoMutedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_video_muted, this);
  }

  /**
   * If mutedTv is not in the layout, the text is dropped, and because the cache stores null, the
   * next call searches for it again.
   */
  public final void showMutedText(String mutedText) {
    int mutedTv = R.id.mutedTv;
    if (this.viewCache == null) this.viewCache = new HashMap();
    TextView textView;
    View vCache = (View) this.viewCache.get(mutedTv);
    if (vCache == null) {
      vCache = this.findViewById(mutedTv);
      this.viewCache.put(mutedTv, vCache);
    }
    textView = (TextView) vCache;
    if (textView != null) {
      textView.setText(mutedText);
    }
  }

  public final void setMuteText(String mutedText) {
    showMutedText(mutedText);
  }
}
