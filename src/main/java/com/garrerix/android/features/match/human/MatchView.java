/*
 * Shows one user's profile as a card, filled once in the constructor from a UserInfoRich. The
 * constructor inflates a layout into this view and then finds each child through findCachedView,
 * which keeps an id-to-view map so repeated lookups skip findViewById. It loads the avatar with a
 * center crop and sets the name, age, height, VIP and human-auth badges, the sex icon and its
 * background, and a combined region and distance line. Each optional piece is hidden when its data
 * is empty or zero. Nothing changes after construction except the view cache.
 */
package com.garrerix.android.features.match.human;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ViewIds;
import app.common.CustomRequestBuilder;
import app.util.AppUtils;
import chat.util.ops.MessageUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import pub.fury.im.features.user.UserInfoRich;

public final class MatchView extends ConstraintLayout {
    /**
     * Created on first lookup. A null result from findViewById is stored, but get() returns null
     * for it too, so a missing id is searched again on every call.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Both context and userInfoRich must be non-null or the checks below throw. Only bit 8 of
     * defaultsMask is read; no other bit changes anything here.
     */
    public MatchView(Context context, UserInfoRich userInfoRich, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // bit 8 of the mask means defStyleAttr was left at its default of 0
        super(context, attrs, (defaultsMask & 8) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userInfoRich, "userInfoRich");
        // The layout is attached as children of this view and must be inflated before any
        // findCachedView call, or every lookup returns null.
        LayoutInflater.from(context).inflate(2131558768, this);
        ((CustomRequestBuilder) AppUtils.getGlideRequestManager(this).load(userInfoRich.avatarUrl).transform(new CenterCrop()))
                .into((ImageView) findCachedView(ViewIds.userPhotoImageView));

        TextView nameView = (TextView) findCachedView(ViewIds.name);
        Intrinsics.checkNotNullExpressionValue(nameView, "name");
        nameView.setText(userInfoRich.getDisplayComment());

        TextView ageView = (TextView) findCachedView(ViewIds.ageTextView);
        int age = userInfoRich.age;
        // An age of 0 counts as unknown: the text is cleared and the view is gone. For example, 25
        // shows "25" and stays visible.
        ageView.setText(age == 0 ? "" : String.valueOf(age));
        ageView.setVisibility(age != 0 ? View.VISIBLE : View.GONE);

        TextView heightView = (TextView) findCachedView(ViewIds.heightTextView);
        String height = userInfoRich.height;
        // Height is shown only when it is non-null and non-empty. The raw value is still passed to
        // setText.
        heightView.setVisibility(!(height == null || height.length() == 0) ? View.VISIBLE : View.GONE);
        heightView.setText(userInfoRich.height);

        ImageView vipIcon = (ImageView) findCachedView(ViewIds.vipIconImageView);
        Intrinsics.checkNotNullExpressionValue(vipIcon, "vipIconImageView");
        vipIcon.setVisibility(userInfoRich.isVip ? View.VISIBLE : View.GONE);

        ImageView humanAuthView = (ImageView) findCachedView(ViewIds.humanAuthView);
        Intrinsics.checkNotNullExpressionValue(humanAuthView, "humanAuthView");
        humanAuthView.setVisibility(userInfoRich.isHumanAuth ? View.VISIBLE : View.GONE);

        // Region and distance are combined below. Between these reads, the sex icon and its
        // container background each switch between two drawables on isMale().
        String region = userInfoRich.region;
        String distance = userInfoRich.distance;
        ((ImageView) findCachedView(ViewIds.sexIconImage)).setImageResource(userInfoRich.isMale() ? 2131231534 : 2131231683);
        ((LinearLayout) findCachedView(ViewIds.sexAndAgeContainer)).setBackgroundResource(userInfoRich.isMale() ? 2131231297 : 2131231298);

        TextView regionDistanceView = (TextView) findCachedView(ViewIds.regionDistance);
        boolean regionEmpty = region == null || region.length() == 0;
        boolean distanceEmpty = distance == null || distance.length() == 0;
        regionDistanceView.setVisibility(regionEmpty && distanceEmpty ? View.GONE : View.VISIBLE);
        // With both values present they are joined with " · ", so "A" and "3km" give "A · 3km".
        // With only one present, that one is shown alone. With neither, the text stays empty and
        // the view is already gone.
        String text = "";
        if (regionEmpty) {
            if (!distanceEmpty) {
                text = distance;
            }
        } else {
            text = !distanceEmpty ? MessageUtils.concatStringsThree(region, " \u00b7 ", distance) : region;
        }
        regionDistanceView.setText(text);
    }
}
