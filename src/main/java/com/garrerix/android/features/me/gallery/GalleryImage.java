/*
 * Tile view for one gallery image. The constructor inflates the item layout and looks up the
 * image, mask, delete button, progress bar and error text. When an ImageItem is given, it loads
 * the item's source with Glide (center crop, 4 dp rounded corners), shows the progress bar while
 * the item is uploading and the error text when it has an error, and shows the delete button
 * according to showDeleteBtn. Image and delete clicks go to GalleryImageClickListener, which reads
 * onItemPress and onItemDelete at click time, so the callbacks can be set after construction.
 */
package com.garrerix.android.features.me.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrerix.android.R;
import app.discover.feeds.ImageItem;
import app.util.AppUtils;
import app.util.DensityKt;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item view of the image gallery.
 */
public final class GalleryImage extends FrameLayout {

  public final ImageItem imageData;

  public final boolean showDeleteBtn;

  public Function1<? super ImageItem, Unit> onItemDelete;

  public Function1<? super ImageItem, Unit> onItemPress;

  public ImageView imageView;

  public View maskView;

  public ImageView deleteButton;

  public ProgressBar progressBar;

  public TextView errorText;

  public GalleryImage(ImageItem imageData, boolean showDeleteBtn, Context context, AttributeSet set, int defaults) {
      // Bits of defaults replace arguments: bit 1 makes imageData null, bit 2 forces showDeleteBtn
      // to true, and bit 8 drops the AttributeSet, while context always passes through. For
      // example, defaults = 3 gives a tile with no data and the delete flag set to true, and 0
      // keeps every argument as given.
      this((defaults & 1) != 0 ? null : imageData, (defaults & 2) !=0 ? true: showDeleteBtn , context, (defaults & 8) != 0 ? null : set);
  }

  public GalleryImage(Context context, AttributeSet set) {
      // Used for inflation from XML. With no ImageItem, the constructor only inflates and looks up
      // the child views: no image is loaded and no click listener is set.
      this(null, true, context, set);
  }

  /** The tile of [imageData] with no attributes (the pages add it by code). */
  public GalleryImage(ImageItem imageData, boolean showDeleteBtn, Context context) {
      this(imageData, showDeleteBtn, context, null);
  }

  public final void setOnItemDelete(Function1<? super ImageItem, Unit> function1) {
    this.onItemDelete = function1;
  }

  public final void setOnItemPress(Function1<? super ImageItem, Unit> function1) {
    this.onItemPress = function1;
  }

  public GalleryImage(ImageItem imageData, boolean showDeleteBtn, Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.imageData = imageData;
      this.showDeleteBtn = showDeleteBtn;
      LayoutInflater inflater = LayoutInflater.from(context);
      // inflate the item layout into this view
      inflater.inflate(2131558641, this);
      // Each lookup is cast to its widget type, so the inflated layout must contain views with
      // these ids and of these types.
      View findViewById = findViewById(R.id.image);
      this.imageView = (ImageView) findViewById;
      View findViewById2 = findViewById(R.id.mask);
      this.maskView = findViewById2;
      View findViewById3 = findViewById(R.id.delete);
      this.deleteButton = (ImageView) findViewById3;
      View findViewById4 = findViewById(R.id.progress);
      this.progressBar = (ProgressBar) findViewById4;
      View findViewById5 = findViewById(R.id.errorText);
      this.errorText = (TextView) findViewById5;
      final ImageItem imageItem = this.imageData;
      // With a null item, every child keeps the state the layout gives it.
      if (imageItem != null) {
        // CenterCrop runs first, so the corners are cut from the cropped image. The 4 dp radius is
        // converted to pixels for the current density.
        AppUtils.getGlideRequestManager(this.imageView).load(imageItem.getSource()).transform(new CenterCrop(), new RoundedCorners(DensityKt.dpToPx(4))).into(this.imageView);
        this.imageView.setOnClickListener(new GalleryImageClickListener(0, this));
        if (imageItem.uploading) {
          this.maskView.setVisibility(View.VISIBLE);
          this.progressBar.setVisibility(View.VISIBLE);
        } else {
          this.progressBar.setVisibility(View.GONE);
          this.maskView.setVisibility(View.GONE);
        }
        this.deleteButton.setVisibility(showDeleteBtn ? View.VISIBLE : View.GONE);
        // The delete listener is attached even when the button is hidden, and a GONE view receives
        // no clicks.
        this.deleteButton.setOnClickListener(new GalleryImageClickListener(1, this));
        if (imageItem.error != null) {
          this.maskView.setVisibility(View.VISIBLE);
          this.errorText.setVisibility(View.VISIBLE);
          // Returning here skips the lines below that hide the mask and error text.
          return;
        }
        this.maskView.setVisibility(View.GONE);
        this.errorText.setVisibility(View.GONE);
      }
    }

  public final ImageItem getImageData() {
    return this.imageData;
  }

  public final boolean getShowDeleteBtn() {
    return this.showDeleteBtn;
  }

  /**
   * The stored function accepts ImageItem or a supertype, so invoking the cast result with
   * imageData works; the cast itself is unchecked.
   */
  public final Function1<ImageItem, Unit> getOnItemDelete() {
    return (Function1<ImageItem, Unit>) this.onItemDelete;
  }

  public final Function1<ImageItem, Unit> getOnItemPress() {
    return (Function1<ImageItem, Unit>) this.onItemPress;
  }
}
