/*
 * Shows a feedback dialog for a call, with a user's avatar and nickname, the call duration and a
 * row of reason chips, all taken from the fragment arguments. Each argument is read through a lazy
 * delegate, so the arguments bundle must be attached before onViewCreated first reads it. Tapping
 * a chip goes through ReasonClickListener, which stores the chosen TextView in selectedReason;
 * SubmitClickListener later reads that field. CancelClickListener reaches the navigation host
 * through access$getPresenter. View lookups go through a per-instance cache that onDestroyView
 * empties, so a recreated view never gets views from the old hierarchy.
 */
package app.call;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.button.MaterialButton;
import com.nex3z.flowlayout.FlowLayout;

import app.api.ViewIds;
import app.common.TextFormatUtils;
import app.navigation.NavigationHost;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class CallFeedbackModal extends BaseDialogFragment {
   /**
    * Map from view id to the View found under the current root; it is created on the first lookup
    * and emptied in clearViewCache.
    */
   public HashMap $_$_findViewCache;
   public final Lazy callDuration$delegate;
   public final Lazy chatId$delegate;
   public final Lazy messageId$delegate;
   public final int layoutResId;
   /**
    * Lazy list of reason labels; it is an empty list when there are no arguments or no "reasons"
    * entry.
    */
   public final Lazy reasons$delegate;
   /**
    * The currently selected reason chip, written by ReasonClickListener and read by
    * SubmitClickListener; it is null until a chip is tapped and is reset in onDestroyView.
    */
   public TextView selectedReason;
   public final Lazy userInfo$delegate;

   public CallFeedbackModal() {
      this.layoutResId = 2131558460;
      // Each delegate builds its value from the arguments bundle when first read and keeps that
      // value, so a read made before arguments are attached keeps its fallback of null, 0 or an
      // empty list.
      this.userInfo$delegate = ChatUtilsKt.lazyValue(new Function0() {
         @Override
         public final UserInfo invoke() {
            Bundle arguments = CallFeedbackModal.this.getArguments();
            return arguments != null ? (UserInfo)arguments.getParcelable("userInfo") : null;
         }
      });
      this.callDuration$delegate = ChatUtilsKt.lazyValue(new Function0() {
         @Override
         public final Object invoke() {
            Bundle arguments = CallFeedbackModal.this.getArguments();
            // Bundle.getInt yields 0 when the key is absent, so a missing duration and missing
            // arguments both show as 0.
            return arguments != null ? arguments.getInt("duration") : 0;
         }
      });
      // Both ids share IdArgument and differ only in its selector: 0 for the chat, 1 for the
      // message.
      this.chatId$delegate = ChatUtilsKt.lazyValue(new IdArgument(0, this));
      this.messageId$delegate = ChatUtilsKt.lazyValue(new IdArgument(1, this));
      this.reasons$delegate = ChatUtilsKt.lazyValue(new Function0() {
         @Override
         public final Object invoke() {
            Bundle arguments = CallFeedbackModal.this.getArguments();
            if (arguments != null) {
               ArrayList<String> reasons = arguments.getStringArrayList("reasons");
               if (reasons != null) {
                  // Copied into a read-only list, so later changes to the bundle's ArrayList do
                  // not change the chips.
                  return CollectionsKt.toList(reasons);
               }
            }

            return EmptyList.INSTANCE;
         }
      });
   }

   /**
    * Static accessor that CancelClickListener uses to reach the modal's navigation host.
    */
   public static final NavigationHost access$getPresenter(CallFeedbackModal modal) {
      return modal.getNavigationHost();
   }

   /** The call's chat and message, as the feedback's submit reads them. */
   @SuppressWarnings("unchecked")
   public final Lazy<Long> getChatId() {
      return (Lazy<Long>) chatId$delegate;
   }

   /**
    * Same cast as getChatId; IdArgument(1) supplies the value, which is 0 when there are no
    * arguments or no message_id entry.
    */
   @SuppressWarnings("unchecked")
   public final Lazy<Long> getMessageId() {
      return (Lazy<Long>) messageId$delegate;
   }

   @Override
   public int getLayoutId() {
      return this.layoutResId;
   }

   // Caches view lookups by id until the view is destroyed.
   public View _$_findCachedViewById(int id) {
      if (this.$_$_findViewCache == null) {
         this.$_$_findViewCache = new HashMap();
      }

      // A stored null reads back like a miss, so ids that were not found are searched again on the
      // next call.
      View cached = (View)this.$_$_findViewCache.get(id);
      View found = cached;
      if (cached == null) {
         View root = this.getView();
         // Before the view exists or after it is gone there is no root: return null and cache
         // nothing.
         if (root == null) {
            return null;
         }

         found = root.findViewById(id);
         this.$_$_findViewCache.put(id, found);
      }

      return found;
   }

   @Override
   public void onDestroyView() {
      // Dropped before the view hierarchy is released, so the field does not keep a detached chip.
      this.selectedReason = null;
      super.onDestroyView();
      // Emptied after super, so a later onViewCreated looks views up in the new hierarchy instead
      // of reusing old ones.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      UserInfo info = (UserInfo)this.userInfo$delegate.getValue();
      String avatarUrl;
      // A null info, a null url and a blank url all lead to the empty string, which hides the
      // avatar below.
      if (info == null || (avatarUrl = info.avatarUrl) == null) {
         avatarUrl = "";
      }

      ImageView avatarImage = (ImageView)this._$_findCachedViewById(ViewIds.avatarImage);
      // 0 and 8 are View.VISIBLE and View.GONE, so the avatar is shown only for a non-blank url.
      avatarImage.setVisibility(!StringsKt.isBlank(avatarUrl) ? 0 : 8);
      // Glide loads the url, center-crops it to fill the view, then clips it to a circle.
      if (!StringsKt.isBlank(avatarUrl)) {
         ((com.bumptech.glide.RequestBuilder) AppUtils.getGlideRequestManager(this).asDrawable().load(avatarUrl).transform(new CenterCrop(), new CircleCrop())).into((ImageView)this._$_findCachedViewById(ViewIds.avatarImage));
      }

      TextView nicknameTextView = (TextView)this._$_findCachedViewById(ViewIds.nicknameTextView);
      // This second read of the same delegate returns the cached value; a null info leaves the
      // nickname empty.
      UserInfo nicknameInfo = (UserInfo)this.userInfo$delegate.getValue();
      nicknameTextView.setText(nicknameInfo != null ? nicknameInfo.nickname : null);
      TextView callDurationTextView = (TextView)this._$_findCachedViewById(ViewIds.callDurationTextView);
      // The duration goes through formatMinuteSecond and becomes the format argument of a string
      // resource.
      callDurationTextView.setText(this.getString(2131886211, new Object[]{TextFormatUtils.instance.formatMinuteSecond(((Number)this.callDuration$delegate.getValue()).intValue())}));

      // One chip per reason, added to the flow layout in list order; an empty list adds none, and
      // submit can then only show its prompt toast.
      for (String reason : (List<String>)this.reasons$delegate.getValue()) {
         TextView reasonView = new TextView(this.getContext());
         reasonView.setBackgroundResource(2131231318);
         // Gravity 17 is Gravity.CENTER, so the label sits centered on its background.
         reasonView.setGravity(17);
         reasonView.setTextSize(14.0F);
         Context context = reasonView.getContext();
         Resources resources = context.getResources();
         Context themeContext = reasonView.getContext();
         // The color is resolved against the chip's theme, so themed color resources apply.
         reasonView.setTextColor(ResourcesCompat.getColor(resources, 2131099926, themeContext.getTheme()));
         reasonView.setText(reason);
         // The chip is both the debounced view and the view whose selection changes; 500 ms is the
         // debounce window.
         reasonView.setOnClickListener(new ReasonClickListener(reasonView, true, reasonView, 500L, reason, this));
         ((FlowLayout)this._$_findCachedViewById(ViewIds.reasonFlowLayout)).addView(reasonView);
      }

      MaterialButton cancelBtn = (MaterialButton)this._$_findCachedViewById(ViewIds.cancelBtn);
      // Cancel and submit are wired only when the layout contains them.
      if (cancelBtn != null) {
         cancelBtn.setOnClickListener(new CancelClickListener(cancelBtn, true, cancelBtn, 500L, this));
      }

      MaterialButton submitBtn = (MaterialButton)this._$_findCachedViewById(ViewIds.submitBtn);
      if (submitBtn != null) {
         submitBtn.setOnClickListener(new SubmitClickListener(submitBtn, true, submitBtn, 500L, this));
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.$_$_findViewCache;
      // Nothing to clear before the first lookup.
      if (cache != null) {
         cache.clear();
      }

   }

   // Reads the chat id (0) or the message id (1) from the arguments.
   public static final class IdArgument extends Lambda implements Function0 {
      /**
       * Selector: 0 reads chat_id, 1 reads message_id.
       */
      public final int which;
      /**
       * The modal whose arguments are read; it is typed as Object and cast on each call.
       */
      public final Object owner;

      @Override
      public final Object invoke() {
         int which = this.which;
         // Used when there are no arguments; getLong also returns 0 for an absent key.
         long fallback = 0L;
         if (which != 0) {
            // Any other selector throws a NullPointerException, so only 0 and 1 are valid.
            if (which != 1) {
               throw null;
            }

            Bundle arguments = ((CallFeedbackModal)this.owner).getArguments();
            return arguments != null ? arguments.getLong("message_id") : fallback;
         }

         Bundle arguments = ((CallFeedbackModal)this.owner).getArguments();
         return arguments != null ? arguments.getLong("chat_id") : fallback;
      }

      public IdArgument(int which, Object owner) {
         // Arity 0, matching Function0: the lambda takes no parameters.
         super(0);
         this.which = which;
         this.owner = owner;
      }
   }
}
