/*
 * Defines an Epoxy model for one discover-feed row. Callers fill its public fields, and bind
 * copies them into the FeedItemHolder views. Each tappable view gets a listener that holds this
 * model and calls back through its function fields. The say-hi SVGA button is driven from two
 * places, bind and the loader callback started in onViewAttachedToWindow. Both go through
 * playSvga, which keys the animation state to feedId through the view tag. bind checks the holder
 * views one after another and throws at the first missing one, so views handled earlier in that
 * bind keep their new values.
 */
package app.discover.feeds;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.SvgaHelper;
import app.common.TextFormatUtils;
import app.image.ImageInfoHolder;
import app.image.PhotoItem;
import app.util.AppUtils;
import chat.util.ops.MessageUtils;
import com.garrerix.android.R;
import com.garrerix.android.widget.nine.NineGridView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.PhotoInfo;

public abstract class DiscoverFeedModel extends com.airbnb.epoxy.EpoxyModelWithHolder<FeedItemHolder> {
    /**
     * A null or empty text hides the content view in bind.
     */
    public String contentText = "";
    public Function0<Unit> onContentClick;
    public String nickname = "";
    public String avatarUrl = "";
    /**
     * Gate for onContentClick: when false, an avatar tap still debounces but calls nothing.
     */
    public boolean hasContentClick = true;
    public String basicInfo = "";
    public String locationText;
    public long feedId;
    /**
     * Only a positive value adds the formatted view_count text to the release line. Zero or a
     * negative value leaves just the location.
     */
    public long distance;
    public long thumbUpCount;
    public boolean thumbedUp;
    /**
     * 1 selects the male icon; any other value selects the female one.
     */
    public int sex = 1;
    public boolean vip;
    public boolean humanAuthenticated;
    /**
     * SvgaClickListener calls onSvgaClick while svgaPlaying is true and this callback otherwise.
     */
    public Function0<Unit> onDefaultClick;
    public Function0<Unit> onSvgaClick;
    /**
     * Picks the frame playSvga steps to: the last frame when true, the first when false.
     */
    public boolean svgaPlaying;
    public boolean showFollowButton;
    public Function1<? super Integer, Unit> onPhotoSelected;
    /**
     * Replaced on each bind that has photos. A bind with no photos leaves the previous value in
     * place.
     */
    public ImageInfoHolder photoAdapter;
    public List<PhotoInfo> photos = (List) EmptyList.INSTANCE;
    /**
     * Receives the requested new state, which is the opposite of thumbedUp at tap time.
     */
    public Function1<? super Boolean, Unit> onThumbUpChanged;
    public boolean moreVisible = true;
    public Function1<? super View, Unit> onMoreClick;

    /** onPhotoSelected as NineGridView reads it (a picture of the grid tapped: its index). */
    public Function1<? super Integer, Unit> getOnPhotoClick() {
        return onPhotoSelected;
    }

    /**
     * An inner class, so playSvga uses this model's feedId and svgaPlaying when the loaded
     * animation arrives.
     */
    class SayHiEffectCallback extends Lambda<Unit> implements Function1<SVGAVideoEntity, Unit> {

        final FeedItemHolder holder;

        SayHiEffectCallback(FeedItemHolder holder) {
            super(1);
            this.holder = holder;
        }

        @Override
        public Unit invoke(SVGAVideoEntity videoItem) {
            // A null entity keeps the old video item, but playSvga still runs so the frame is set
            // from svgaPlaying.
            if (videoItem != null) {
                holder.getSayhiBtn().setVideoItem(videoItem);
            }
            playSvga(holder.getSayhiBtn());
            return Unit.INSTANCE;
        }
    }

    @Override
    public void bind(FeedItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView contentTextView = holder.contentTextView;
        // Every holder view is null-checked before use. A missing view throws an
        // UninitializedPropertyAccessException carrying its name, as the matching else branches
        // show.
        if (contentTextView != null) {
            String str = contentText;
            // Hidden when contentText is null or empty; the text is assigned in either case.
            contentTextView.setVisibility((str == null || str.length() == 0) ? View.GONE : View.VISIBLE);
            contentTextView.setText(contentText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentTextView");
            throw null;
        }
        TextView nicknameTextView = holder.nicknameTextView;
        if (nicknameTextView != null) {
            nicknameTextView.setText(nickname);
            // CenterCrop runs before CircleCrop, so the image is first cropped to fill the view
            // and then cut to a circle.
            AppUtils.getGlideRequestManager(holder.getAvatarImageView())
                    .load(avatarUrl)
                    .transform(
                            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new com.bumptech.glide.load.resource.bitmap.CircleCrop()
                    )
                    .into(holder.getAvatarImageView());

            View avatarImageView = holder.getAvatarImageView();
            if (avatarImageView != null) {
                // A tap on the avatar reaches onContentClick through ContentClickListener, with
                // further taps blocked for 500 ms.
                avatarImageView.setOnClickListener(
                        new ContentClickListener(
                                avatarImageView,
                                true, avatarImageView, 500L,
                                this
                        )
                );
            }
            String locationText = this.locationText;
            // A null location counts as empty, so the checks below always work on a string.
            String s = locationText == null ? "" : locationText;
            // The separator is added only when a location exists and the count part will follow.
            // For example, location "A" with distance 1200 appends "·" and then the view_count
            // text for formatCount(1200), while an empty location gets only the count text.
            if (distance > 0 && !s.isEmpty()) {
                s = MessageUtils.concatStrings(s, "·");
            }
            if (distance > 0) {
                s = MessageUtils.newBuilderFromString(s).append(
                        holder.getReleaseTimeAndViewCount().getContext()
                                .getString(R.string.view_count,
                                        TextFormatUtils.INSTANCE.formatCount(holder.getReleaseTimeAndViewCount().getContext(), distance)
                                )
                ).toString();
            }
            TextView releaseTimeView = holder.getReleaseTimeAndViewCount();
            // With no location and distance 0 the string stays empty and the line is hidden.
            releaseTimeView.setVisibility((s.isEmpty() ? View.GONE : View.VISIBLE));
            releaseTimeView.setText(s);
            ImageView thumbUpIcon = holder.thumbUpIcon;
            if (thumbUpIcon != null) {
                // The icon reflects only the flag; thumbUpCount is shown as given and is not
                // adjusted here.
                if (thumbedUp) {
                    thumbUpIcon.setImageResource(R.drawable.feed_liked_undry);
                } else {
                    thumbUpIcon.setImageResource(R.drawable.feed_like_undry);
                }
                TextView thumbUpCountTextView = holder.thumbUpNumberTextView;
                if (thumbUpCountTextView != null) {
                    thumbUpCountTextView.setText(
                            TextFormatUtils.INSTANCE.formatCountShort(thumbUpCount)
                    );
                    View thumbUpBtn = holder.thumbUpBtn;
                    if (thumbUpBtn != null) {
                        // The listener reads thumbedUp when the tap runs and asks onThumbUpChanged
                        // for the opposite value.
                        thumbUpBtn.setOnClickListener(
                                new ThumbUpClickListener(
                                        thumbUpBtn, true, thumbUpBtn, 500L,
                                        this
                                )
                        );
                        View moreBtn = holder.moreBtn;
                        if (moreBtn != null) {
                            // moreVisible only sets visibility; the click listener is attached
                            // either way.
                            moreBtn.setVisibility((moreVisible ? View.VISIBLE : View.GONE));
                            View moreButton = holder.moreBtn;
                            if (moreButton != null) {
                                moreButton.setOnClickListener(
                                        new MoreClickListener(
                                                moreButton, true,
                                                moreButton, 500L,
                                                this
                                        )
                                );
                                View vipImageView = holder.vipIcon;
                                if (vipImageView != null) {
                                    vipImageView.setVisibility((vip ? View.VISIBLE : View.GONE));
                                    View humanAuthImageView = holder.humanAuthIcon;
                                    if (humanAuthImageView != null) {
                                        humanAuthImageView.setVisibility((humanAuthenticated ? View.VISIBLE : View.GONE));
                                        SVGAImageView sayhiBtn = holder.getSayhiBtn();
                                        // Runs on every bind, before visibility is set. Rebinding
                                        // the same feed while its animation runs leaves the
                                        // animation alone.
                                        playSvga(sayhiBtn);
                                        holder.getSayhiBtn().setVisibility((showFollowButton ? View.VISIBLE : View.GONE));
                                        View sayhiView = holder.getSayhiBtn();
                                        if (sayhiView != null) {
                                            // Taps go to onSvgaClick or onDefaultClick depending
                                            // on svgaPlaying at tap time.
                                            sayhiView.setOnClickListener(
                                                    new SvgaClickListener(
                                                            sayhiView, true,
                                                            sayhiView, 500L,
                                                            this
                                                    )
                                            );
                                        }
                                        ImageView sexImageView = holder.sexImage;
                                        if (sexImageView != null) {
                                            sexImageView.setImageResource(sex == 1 ? R.drawable.male_icon : R.drawable.female_icon);
                                            TextView basicInfoTextView = holder.basicInfoTextView;
                                            if (basicInfoTextView != null) {
                                                basicInfoTextView.setText(basicInfo);
                                                ViewGroup imageFlow = holder.imageFlow;
                                                if (imageFlow != null) {
                                                    Context context = imageFlow.getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context, "imageFlow.context");
                                                    NineGridView imageFlow1 = holder.imageFlow;
                                                    if (imageFlow1 != null) {
                                                        // Hidden for null or empty photos. In that case no
                                                        // adapter is built, so a reused grid keeps whatever
                                                        // adapter it had.
                                                        imageFlow1.setVisibility((photos == null || photos.isEmpty() ? View.GONE : View.VISIBLE));
                                                        if (!(photos == null || photos.isEmpty())) {
                                                            // Sized to the photo count. Each PhotoInfo becomes a
                                                            // PhotoItem of its smallUrl and fullUrl in the same
                                                            // order, so an index into the adapter list matches
                                                            // the index into photos.
                                                            List mappedPhotos = new ArrayList<PhotoItem>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                                                            for (PhotoInfo i : photos) {
                                                                mappedPhotos.add(new PhotoItem(i.smallUrl, i.fullUrl));
                                                            }
                                                            // The adapter keeps this model in its feed field,
                                                            // and the model keeps the adapter in photoAdapter.
                                                            FeedPhotoAdapter adapter = new FeedPhotoAdapter(this, mappedPhotos, mappedPhotos);
                                                            photoAdapter = adapter;
                                                            imageFlow1.setAdapter(adapter);
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("imageFlow");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("imageFlow");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("sexImage");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("humanAuthIcon");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("vipIcon");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("moreBtn");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("moreBtn");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("thumbUpBtn");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbUpNumberTextView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("thumbUpIcon");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
    }

    @Override
    public void onViewAttachedToWindow(FeedItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Requests the sayhi_effect.svga asset each time the row is attached. SayHiEffectCallback
        // then installs it on the button and calls playSvga; bind itself never sets the video
        // item.
        SvgaHelper.loadAssert(SvgaHelper.instance, holder.getSayhiBtn(), "sayhi_effect.svga", new SayHiEffectCallback(holder), null, true, 4);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.feed_item;
    }

    // Restarts the animation state only when the view shows another feed or is not animating.
    public final void playSvga(SVGAImageView svgaView) {
        // The tag holds the feedId from the last playSvga call on this view. Any tag that is not a
        // Long counts as none.
        Object tag = svgaView.getTag();
        if (!(tag instanceof Long)) {
            tag = null;
        }
        Long svgaTag = (Long) tag;
        long id = feedId;
        svgaView.setTag(id);
        svgaView.setLoops(1);
        // The stored id and the current one are compared. For example, tag 7 with feedId 7 while
        // animating does nothing, but tag 7 with feedId 9 steps even mid-animation.
        if (!svgaView.isAnimating() || svgaTag == null || id != svgaTag) {
            // The false argument moves to the frame without starting playback.
            svgaView.stepToPercentage(svgaPlaying ? 1.0 : 0.0, false);
        }
    }
}
