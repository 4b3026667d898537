/*
 * Shows a dialog for sending a red packet of diamonds: it displays the user's remaining balance
 * and validates the amount, count and blessing typed in. The close and send buttons each get a
 * debounced listener whose coroutine runs on the main thread. Both end by calling the navigation
 * host's attachFragment: close passes a null payload and send passes a RedPacketInfo built from
 * the fields. The balance is read from LoginManager.userProps once for display and again when
 * sending, so the send check sees the value current at that moment.
 */
package app.session.redpacket;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.features.session.party.RedPacketInfo;
import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import app.login.LoginManager;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

import pub.fury.im.features.user.UserProps;

public final class SendRedPacketModal extends BaseDialogFragment {
   /**
    * Map from view id to View, filled on demand and emptied in clearViewCache.
    */
   public HashMap $_$_findViewCache;
   public final int layoutResId;
   /**
    * Dialog theme resource returned by getThemeResId.
    */
   public final int themeResId;

   public SendRedPacketModal() {
      this.themeResId = 2131951657;
      this.layoutResId = 2131558503;
   }

   // Caches view lookups by id until the view is destroyed.
   public View _$_findCachedViewById(int id) {
      if (this.$_$_findViewCache == null) {
         this.$_$_findViewCache = new HashMap();
      }

      // A cached null reads back as a miss, so ids that were not found are looked up again.
      View cached = (View)this.$_$_findViewCache.get(id);
      View found = cached;
      if (cached == null) {
         View root = this.getView();
         // There is no view yet, or none any more: return null without caching.
         if (root == null) {
            return null;
         }

         found = root.findViewById(id);
         this.$_$_findViewCache.put(id, found);
      }

      return found;
   }

   @Override
   public int getLayoutId() {
      return this.layoutResId;
   }

   @Override
   public int getThemeResId() {
      return this.themeResId;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after super, so views from a destroyed hierarchy are not handed out after
      // recreation.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ImageView closeView = (ImageView)this._$_findCachedViewById(ViewIds.close);
      // The close and send buttons are wired only when the layout contains them.
      if (closeView != null) {
         closeView.setOnClickListener(new RedPacketCloseListener(closeView, true, closeView, 500L, this));
      }

      TextView leftDiamonds = (TextView)this._$_findCachedViewById(ViewIds.leftDiamonds);
      UserProps userProps = LoginManager.userProps;
      // Without user props the balance shows 0; the same coinBuy value caps the amount when
      // sending.
      leftDiamonds.setText(this.getString(2131886379, new Object[]{userProps != null ? userProps.coinBuy : 0}));
      MaterialButton sendButton = (MaterialButton)this._$_findCachedViewById(ViewIds.send);
      if (sendButton != null) {
         sendButton.setOnClickListener(new RedPacketSendListener(sendButton, true, sendButton, 500L, this));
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

   /**
    * Debounced close-button listener; its coroutine returns the modal to the navigation host with
    * a null payload.
    */
   public static final class RedPacketCloseListener implements View.OnClickListener {
      /**
       * Button whose clickability is switched off for delayMillis after each tap when isDebounce
       * is set.
       */
      public final View thisView;
      public final boolean isDebounce;
      public final View view;
      public final long delayMillis;
      public final SendRedPacketModal modal;

      @Override
      public final void onClick(View clickedView) {
         // Debounce: the view stays unclickable until the delay has passed.
         if (this.isDebounce) {
            this.thisView.setClickable(false);
         }

         // Runs on the main dispatcher in a scope made for this tap, after onClick returns.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedPacketCloseCoroutine(null));
         if (this.isDebounce) {
            // Re-enables the button after delayMillis, so taps within 500 ms of the last one are
            // not delivered.
            this.thisView.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  RedPacketCloseListener.this.thisView.setClickable(true);
               }
            }, this.delayMillis);
         }
      }

      public RedPacketCloseListener(View thisView, boolean isDebounce, View view, long delayMillis, SendRedPacketModal modal) {
         this.thisView = thisView;
         this.isDebounce = isDebounce;
         this.view = view;
         this.delayMillis = delayMillis;
         this.modal = modal;
      }

      @DebugMetadata(
         c = "com.garrerix.android.features.session.party.redpacket.SendRedPacketModal$onViewCreated$$inlined$OnClick$1$1",
         f = "SendRedPacketModal.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class RedPacketCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         RedPacketCloseCoroutine(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            RedPacketCloseListener.this.modal.getNavigationHost().attachFragment(RedPacketCloseListener.this.modal, null);
            return Unit.INSTANCE;
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            // Runs the body at once on a fresh instance; it has no suspension point.
            return new RedPacketCloseCoroutine((Continuation)completion).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>)(Continuation)new RedPacketCloseCoroutine(completion);
         }
      }
   }

   /**
    * Debounced send-button listener; its coroutine validates the form and, once every check
    * passes, hands a RedPacketInfo to the navigation host.
    */
   public static final class RedPacketSendListener implements View.OnClickListener {
      public final View thisView;
      public final boolean isDebounce;
      public final View view;
      public final long delayMillis;
      public final SendRedPacketModal modal;

      @Override
      public final void onClick(View clickedView) {
         // Debounce: the view stays unclickable until the delay has passed.
         if (this.isDebounce) {
            this.thisView.setClickable(false);
         }

         // Validation runs on the main thread after onClick returns, in a scope made for this tap.
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedPacketSendCoroutine(null));
         if (this.isDebounce) {
            this.thisView.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  RedPacketSendListener.this.thisView.setClickable(true);
               }
            }, this.delayMillis);
         }
      }

      public RedPacketSendListener(View thisView, boolean isDebounce, View view, long delayMillis, SendRedPacketModal modal) {
         this.thisView = thisView;
         this.isDebounce = isDebounce;
         this.view = view;
         this.delayMillis = delayMillis;
         this.modal = modal;
      }

      @DebugMetadata(
         c = "com.garrerix.android.features.session.party.redpacket.SendRedPacketModal$onViewCreated$$inlined$OnClick$2$1",
         f = "SendRedPacketModal.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class RedPacketSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         RedPacketSendCoroutine(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            SendRedPacketModal modal = RedPacketSendListener.this.modal;
            EditText amountEditText = (EditText)modal._$_findCachedViewById(ViewIds.redPacketAmountEditText);
            // toIntOrNull gives null for empty text, non-numeric text and values outside the int
            // range.
            Integer amount = StringsKt.toIntOrNull(amountEditText.getText().toString());
            EditText numberEditText = (EditText)modal._$_findCachedViewById(ViewIds.redPacketNumberEditText);
            Integer number = StringsKt.toIntOrNull(numberEditText.getText().toString());
            // If either field fails to parse, nothing is shown and nothing is sent.
            if (amount != null && number != null) {
               // Checks run in order: minimum amount of 50 first, then the count range of 2 to 20,
               // then the balance. Example: amount 30 with count 30 shows only the minimum-amount
               // tip.
               if (amount < 50) {
                  ChatUtilsKt.showTip("红包最低50钻石起步", false);
               } else if (number >= 2 && number <= 20) {
                  UserProps userProps = LoginManager.userProps;
                  // Example: amount 100 and count 5 with a balance of 80 show the balance toast,
                  // while a balance of 200 goes on to build the packet. Missing user props count
                  // as a balance of 0.
                  if (amount > (userProps != null ? userProps.coinBuy : 0)) {
                     ChatUtilsKt.showResToast((Integer)2131886754, false);
                  } else {
                     EditText blessingEditText = (EditText)modal._$_findCachedViewById(ViewIds.blessingEditText);
                     String blessing = blessingEditText.getText().toString();
                     // An empty blessing falls back to the hint text.
                     if (blessing.length() == 0) {
                        EditText hintEditText = (EditText)modal._$_findCachedViewById(ViewIds.blessingEditText);
                        blessing = hintEditText.getHint().toString();
                     }

                     // Amount and count are the validated values; the blessing is the typed text
                     // or, when empty, the field's hint.
                     RedPacketInfo info = new RedPacketInfo(blessing, amount.intValue(), number, 0L);
                     // The built info is the payload the navigation host receives, in the slot the
                     // close path leaves null.
                     modal.getNavigationHost().attachFragment(modal, info);
                  }
               } else {
                  // Reached for a count below 2 or above 20, for example 1 or 21, and only after
                  // the amount has passed its minimum.
                  ChatUtilsKt.showTip("红包数量不能低于2个不能多于20个", false);
               }
            }

            return Unit.INSTANCE;
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            // Runs the body at once on a fresh instance; nothing in it suspends.
            return new RedPacketSendCoroutine((Continuation)completion).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>)(Continuation)new RedPacketSendCoroutine(completion);
         }
      }
   }
}
