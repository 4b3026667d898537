/*
 * Supplies one ViewPager page per PayOption. Each page inflates a layout, fills the title and
 * description from the option, and shows either an SVGA animation or a static icon depending on
 * whether the option's svgaName is empty. instantiateItem returns the page view itself. That is
 * why isViewFromObject compares the view with the object and destroyItem removes that object from
 * the container.
 */
package app.payment.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.common.SvgaHelper;
import app.payment.PayOption;
import app.util.AppUtils;

import java.util.List;

public final class VipPagerAdapter extends PagerAdapter {
    public final List<PayOption> items;

    public VipPagerAdapter(List<PayOption> data) {
        super();
        this.items = data;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return java.util.Objects.equals(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An out-of-range position falls back to the first option; on an empty list, first throws
        // NoSuchElementException.
        PayOption it = (PayOption) kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (it == null) {
            it = (PayOption) kotlin.collections.CollectionsKt.first(this.items);
        }

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(2131558785, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(it.title);
        ((TextView) view.findViewById(2131362241)).setText(it.description);
        SVGAImageView iconImageSvga = (SVGAImageView) view.findViewById(2131362477);
        ImageView iconImage = (ImageView) view.findViewById(R.id.icon);
        // Must be non-null, since its length is read below; an empty name selects the static icon
        // path.
        String svgaName = it.svgaName;
        boolean flag;
        View target;
        boolean visible;
        // The static icon is shown only when there is no SVGA animation.
        label27:
        {
            if (svgaName.length() == 0) {
                flag = true;
                if (flag) {
                    visible = true;
                    target = iconImage;
                    break label27;
                }
            }

            target = iconImage;
            visible = false;
        }

        // 0 is View.VISIBLE and 8 is View.GONE, so the static icon takes no space when hidden.
        target.setVisibility(visible ? 0 : 8);
        label21:
        {
            if (svgaName.length() > 0) {
                flag = true;
                if (flag) {
                    visible = true;
                    target = iconImageSvga;
                    break label21;
                }
            }

            target = iconImageSvga;
            visible = false;
        }

        // Together with the block above, exactly one of the two image views is visible for any
        // name.
        target.setVisibility(visible ? 0 : 8);
        if (svgaName.length() == 0) {
            flag = true;
        } else {
            flag = false;
        }

        // With an empty name, Glide loads the option's iconRes into the plain image view;
        // otherwise SvgaHelper loads the named asset into the SVGA view.
        if (flag) {
            AppUtils.getGlideRequestManager(iconImage).load(it.iconRes).into(iconImage);
        } else {
            SvgaHelper.loadAssert$default(SvgaHelper.instance, iconImageSvga, svgaName, null, null, false, 14);
        }

        // -1 for both sizes is MATCH_PARENT, so each page fills the pager.
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(object instanceof View ? (View) object : null);
    }
}
