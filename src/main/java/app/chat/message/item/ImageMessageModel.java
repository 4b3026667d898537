/*
 * Message row showing a picture with a caption. bindRow loads imageUrl through Glide,
 * center-cropped, into the message ImageView and sets desc as the caption text. The holder finds
 * both views and the row's item view by ID.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import app.api.ViewIds;
public abstract class ImageMessageModel extends BaseMessageModel<ImageMessageModel.ImageMessageHolder> {
  public String imageUrl;
  public String desc;
  /** The row builder's (MessageModelBuilder's) names of the name card's picture (TtuiNameCard hands it to imageUrl) and its tap. */
  public String cardAvatarUrl;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onCardClick;

  @Override
  public int getDefaultLayout() {
    return 2131558980;
  }

  @Override public void bindRow(ImageMessageHolder holder) {
    // Glide.with(view) ties the request to that view's lifecycle, and a new into() on a recycled
    // ImageView replaces the request it held.
    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder.message).load(imageUrl).centerCrop();
    request.into(holder.message);
    holder.desc.setText(desc);
  }

  public static final class ImageMessageHolder extends MessageHolder {
    public ImageView message;
    public TextView desc;

    @Override
    public void bindViews(View itemView) {
      View itemRef = itemView.findViewById(ViewIds.item);
      setItemView(itemRef);
      View messageView = itemView.findViewById(R.id.message);
      message = ((ImageView)messageView);
      View descView = itemView.findViewById(ViewIds.desc);
      desc = ((TextView)descView);
    }
  }

}
