/*
 * No-argument callback that stores an image URL as the front or back ID card image of its
 * fragment, chosen by the fragment's showingFront flag. It then shows that image in the matching
 * ImageView.
 */
package app.feature.auth.status;

import android.widget.ImageView;

import app.api.ViewIds;
import app.util.AppUtils;
import app.util.DensityKt;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAuthImageAction extends Lambda implements Function0 {
    
    public final IdCardAuthFragment owner;
    public final String imageUrl;
    
    @Override
    public Object invoke() {
        final IdCardAuthFragment owner = this.owner;
        // This branch and the view lookup below both read showingFront, so with the flag true the
        // URL goes to frontImageUrl and the image goes to the frontImage view.
        if (owner.showingFront) {
            owner.frontImageUrl = imageUrl;
        }
        else {
            owner.backImageUrl = imageUrl;
        }
        final IdCardAuthFragment owner2 = this.owner;
        ImageView imageView;
        if (owner2.showingFront) {
            imageView = (ImageView)owner2.findViewByIdCached(ViewIds.frontImage);
        }
        else {
            imageView = (ImageView)owner2.findViewByIdCached(ViewIds.backImage);
        }
        // If the view is not found, the URL is still stored but no image is loaded.
        if (imageView != null) {
            // Glide applies the transforms in order: the image is first center-cropped, then its
            // corners are rounded with an 8 dp radius converted to pixels.
            AppUtils.getGlideRequestManager(this.owner).load(imageUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DensityKt.dpToPx(8))).into(imageView);
        }
        return Unit.INSTANCE;
    }

    public ShowAuthImageAction(final IdCardAuthFragment owner, final String imageUrl) {
        super(0);
        this.owner = owner;
        this.imageUrl = imageUrl;
    }
}
