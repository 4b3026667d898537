/*
 * Shows or hides an avatar ImageView with a 200 ms YoYo fade. When showing, it also loads the
 * user's avatar through Glide as a circle-cropped image with a 300 ms cross-fade. The two captured
 * values, $visible and $userInfo, choose the branch. The load path runs only when $visible is
 * false and $userInfo is non-null; every other combination takes the hide path.
 */
package app.home;

import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import pb.User;

import app.common.CustomRequestBuilder;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarVisibilityHandler extends Lambda implements Function1 {
   public final boolean $visible;
   public final User.UserInfo $userInfo;

   public final void invoke(ImageView $this$showWithAnim) {
      if ($this$showWithAnim != null) {
         if (!this.$visible && this.$userInfo != null) {
            boolean shown = false;
            // Visibility 0 is View.VISIBLE, so the fade-in is skipped for an avatar already on
            // screen, but the image is still reloaded below.
            if ($this$showWithAnim.getVisibility() == 0) {
               shown = true;
            }

            if (!shown) {
               YoYo.with(Techniques.FadeIn).repeat(0).onStart(new unnamed.FadeVisibilityCallback(1, $this$showWithAnim)).duration(200L).playOn($this$showWithAnim);
            }

            // The cross-fade lasts 300 ms and blends the previous drawable into the newly loaded
            // one instead of swapping it in at once.
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory trickyTransition = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            com.bumptech.glide.RequestBuilder request = (CustomRequestBuilder) AppUtils.getGlideRequestManager($this$showWithAnim).load(this.$userInfo.getAvatarUrl()).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            com.bumptech.glide.TransitionOptions options2 = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            AppUtils.requireNonNull(trickyTransition, "Argument must not be null");
            options2.transition(trickyTransition);
            AppUtils.requireNonNull(options2, "Argument must not be null");
            request.transition(options2);
            request.into($this$showWithAnim);
         } else {
            boolean shown = $this$showWithAnim.getVisibility() == 0;
            if (shown) {
               // Hiding animates only a view that is currently visible, so repeated calls on an
               // already hidden avatar do nothing.
               YoYo.with(Techniques.FadeOut).repeat(0).onEnd(new unnamed.FadeVisibilityCallback(0, $this$showWithAnim)).duration(200L).playOn($this$showWithAnim);
            }
         }
      }

   }

   @Override
   public Object invoke(Object p1) {
      this.invoke((ImageView) p1);
      return Unit.INSTANCE;
   }

   public AvatarVisibilityHandler(boolean visible, User.UserInfo userInfo) {
      super(1);
      this.$visible = visible;
      this.$userInfo = userInfo;
   }
}
