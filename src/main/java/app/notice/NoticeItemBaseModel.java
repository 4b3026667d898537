/*
 * Binds one notice row: the content text, an optional icon and the add time. With no keywords, the
 * content is set as plain text. Otherwise each keyword's index range and parsed colour become a
 * TextSpanModel, TextFormatUtils builds clickable spans over the content, and taps reach
 * spanClickListener through SpanClickHandler.
 */
package app.notice;

import kotlin.collections.CollectionsKt;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garrerix.android.features.session.notice.ClickKeyWords;

import app.common.TextFormatUtils;
import app.common.TextSpanModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public abstract class NoticeItemBaseModel extends EpoxyModelWithHolder<NoticeViewHolder> {

  public Function1<? super Integer, Unit> spanClickListener;

  public String content = "";

  public String addTime = "";

  public int iconResId;

  public List<ClickKeyWords> clickKeyWords;

  @Override
  public void bind(NoticeViewHolder holder) {

    List<ClickKeyWords> localKeywords = this.clickKeyWords;
    if (localKeywords == null || localKeywords.isEmpty()) {
      holder.getContentText().setText(this.content);
    } else {
      TextView tvContent = holder.getContentText();
      String newBuilder = this.content;
      TextFormatUtils instance = TextFormatUtils.instance;
      // Presized to the keyword count.
      ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localKeywords, 10));
      for (ClickKeyWords keyword : localKeywords) {
        list.add(new TextSpanModel(keyword.startIndex, keyword.endIndex,
            app.util.AppUtils.parseColorOrDefault(keyword.highLightColor)));
      }
      // SpanClickHandler reads spanClickListener at tap time, so a listener set after bind still
      // takes effect.
      tvContent.setText(TextFormatUtils.buildClickableSpans$default(instance, newBuilder, list, false, false, new SpanClickHandler(this), 12));
      // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
      holder.getContentText().setMovementMethod(LinkMovementMethod.getInstance());
    }

    // A zero or negative id leaves the image view as it is.
    if (iconResId > 0L) {
      // properties[1] is the avatar entry in NoticeViewHolder's table, and index 2 below is the
      // add time.
      ImageView avatarIv = (ImageView) holder.avatarImageView.getValue(holder, NoticeViewHolder.properties[1]);
      avatarIv.setImageResource(iconResId);
    }

    TextView timeTv = (TextView) holder.addTimeText.getValue(holder, NoticeViewHolder.properties[2]);
    timeTv.setText(this.addTime);

  }

  /** Epoxy's onMutation() is protected: the controller's `model.onMutation()` calls reach it through this. */
  public void onMutation(Object... ignored) {
    super.onMutation();
  }

  @Override
  public int getDefaultLayout() {
    return 2131558684;
  }
}
