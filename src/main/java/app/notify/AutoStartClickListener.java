/*
 * Handles a tap on the background-start button by launching a coroutine on the main dispatcher.
 * The coroutine reads the device brand and tries to open that vendor's auto-start or startup
 * manager screen. Brands are checked in a fixed order against a lowercased Build.BRAND. The first
 * match picks a chain of explicit components or package launch intents, where each step is tried
 * only when the one before it threw, and VendorUtils.openStartupSettings is the last resort. The
 * listener can make its view unclickable on tap and clickable again after a set delay, so repeated
 * taps within that window are dropped.
 */
package app.notify;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import java.util.Locale;

/**
 * Holds its constructor arguments in final fields. onClick reads them directly, and the inner
 * coroutine class reaches $target through the enclosing instance, so that view is still referenced
 * when the coroutine body runs after onClick has returned.
 */
public final class AutoStartClickListener implements View.OnClickListener {
   // View that is made unclickable while a click is handled.
   public final View $view;
   // Whether clicks are blocked until the delay has passed.
   public final boolean $this_OnClick;
   /**
    * View whose context starts the settings screens. It is cast to Button inside the coroutine, so
    * passing any other view type makes that cast throw when the body runs.
    */
   public final View $target;
   /**
    * Milliseconds from the tap until $view is made clickable again. It is used only when
    * $this_OnClick is true.
    */
   public final long $delay;

   @Override
   public final void onClick(View clicked) {
      // Turning clickability off first means taps arriving before the delayed re-enable are not
      // delivered to this listener.
      if (this.$this_OnClick) {
         this.$view.setClickable(false);
      }

      // Opens the vendor's auto-start settings, falling back to the generic settings page.
      @DebugMetadata(c = "com.garrerix.android.notify.NotificationOptsPage$onViewCreated$$inlined$OnClick$3$1", f = "NotificationOptsPage.kt", l = {}, m = "invokeSuspend")
      final class OpenAutoStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
         // Runs the whole brand dispatch in one step with no suspension points. It therefore
         // finishes in a single resume on the main thread and returns Unit.
         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            // This cast ties the listener to Button targets; the fragment passes the same button
            // for both $view and $target.
            Button button = (Button)AutoStartClickListener.this.$target;
            VendorUtils vendorUtils = VendorUtils.INSTANCE;
            Context context = button.getContext();
            // Both checks throw if the target view returns no context, so nothing below runs with
            // a null context.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            // Build.BRAND is read afresh before each comparison below. A null brand makes every
            // brand check false, so it falls through every branch and ends at openStartupSettings.
            String brand = Build.BRAND;
            boolean isHuawei;
            Locale locale;
            String lowerBrand;
            if (brand != null) {
               Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
               // Lowercasing with Locale.US keeps the comparison independent of the device's
               // default locale, where the case mapping of some letters differs.
               locale = Locale.US;
               Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
               lowerBrand = brand.toLowerCase(locale);
               Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
               // This first branch accepts either of two brand strings. A match on the first
               // string skips the second comparison, and either match sets isHuawei.
               if (Intrinsics.areEqual(lowerBrand, "huawei")) {
                  isHuawei = true;
               } else {
                  brand = Build.BRAND;
                  Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                  locale = Locale.US;
                  Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                  lowerBrand = brand.toLowerCase(locale);
                  Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                  isHuawei = Intrinsics.areEqual(lowerBrand, "honor");
               }
            } else {
               isHuawei = false;
            }

            // Reused as the match result for each later brand check in turn, each of which assigns
            // it before reading it.
            boolean matches;
            if (isHuawei) {
               VendorUtils vendor = VendorUtils.INSTANCE;
               try {
                  // Only one exact ROM version string takes the intent-list route. Any other
                  // value, including null, goes straight to a single explicit component instead.
                  if (Intrinsics.areEqual(vendor.getRomVersion(), "EmotionUI_11.0.0")) {
                     // Labeled block: breaking out of it after a successful start skips the fixed
                     // component fallback that follows the loop.
                     intentStarted: {
                        Intent[] intents = VendorUtils.ROM_SETTINGS_INTENTS;
                        int count = intents.length;
                        // Intents are tried in array order, and only the first one that resolves
                        // to an installed activity is started. A null from resolveActivity means
                        // nothing on the device handles that intent, so the loop moves on.
                        for (int index = 0; index < count; index++) {
                           Intent intent = intents[index];
                           if (context.getPackageManager().resolveActivity(intent, 65536) != null) {
                              context.startActivity(intent);
                              break intentStarted;
                           }
                        }

                        // Reached only when no intent in the array resolves to an activity.
                        vendor.startComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                     }
                  } else {
                     vendor.startComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                  }
               } catch (Exception e) {
                  // Any exception from the steps above lands here, including one thrown while
                  // starting a resolved intent. One more component is tried before the generic
                  // settings page.
                  try {
                     vendor.startComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                  } catch (Exception e2) {
                     // Last resort for this brand, reached only when both explicit components have
                     // thrown.
                     vendor.openStartupSettings(context);
                  }
               }
            } else {
               // Each remaining brand check is nested in the else of the one before, so exactly
               // one vendor branch runs per tap.
               brand = Build.BRAND;
               if (brand != null) {
                  Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                  locale = Locale.US;
                  Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                  lowerBrand = brand.toLowerCase(locale);
                  Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                  matches = Intrinsics.areEqual(lowerBrand, "xiaomi");
               } else {
                  matches = false;
               }

               if (matches) {
                  VendorUtils vendor = VendorUtils.INSTANCE;
                  try {
                     // An explicit component is started. If that call throws, the generic startup
                     // settings page opens instead.
                     vendor.startComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                  } catch (Exception e) {
                     vendor.openStartupSettings(context);
                  }
               } else {
                  brand = Build.BRAND;
                  if (brand != null) {
                     Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                     locale = Locale.US;
                     Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                     lowerBrand = brand.toLowerCase(locale);
                     Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                     // A second two-brand branch: either string sets matches, and a match on the
                     // first skips the second comparison.
                     if (Intrinsics.areEqual(lowerBrand, "oppo")) {
                        matches = true;
                     } else {
                        brand = Build.BRAND;
                        Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                        locale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                        lowerBrand = brand.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                        matches = Intrinsics.areEqual(lowerBrand, "realme");
                     }
                  } else {
                     matches = false;
                  }

                  if (matches) {
                     VendorUtils vendor = VendorUtils.INSTANCE;
                     try {
                        // Four launcher packages are tried in turn, and each next one only when
                        // the previous attempt threw. A package that is not installed gives a null
                        // launch intent; that opens nothing and ends the chain without reaching
                        // the settings fallback. For example, if the first start throws and the
                        // second package is absent, no screen opens.
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.coloros.phonemanager");
                        if (launchIntent != null) {
                           context.startActivity(launchIntent);
                        }
                     } catch (Exception e) {
                        try {
                           Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
                           if (launchIntent != null) {
                              context.startActivity(launchIntent);
                           }
                        } catch (Exception e2) {
                           try {
                              Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.coloros.oppoguardelf");
                              if (launchIntent != null) {
                                 context.startActivity(launchIntent);
                              }
                           } catch (Exception e3) {
                              try {
                                 Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.coloros.safecenter");
                                 if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                 }
                              } catch (Exception e4) {
                                 // Reached only after all four launch attempts have thrown.
                                 vendor.openStartupSettings(context);
                              }
                           }
                        }
                     }
                  } else {
                     brand = Build.BRAND;
                     if (brand != null) {
                        Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                        locale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                        lowerBrand = brand.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                        matches = Intrinsics.areEqual(lowerBrand, "vivo");
                     } else {
                        matches = false;
                     }

                     if (matches) {
                        VendorUtils vendor = VendorUtils.INSTANCE;
                        try {
                           // A single package is tried here. A null launch intent opens nothing,
                           // and only a thrown exception leads to the settings fallback.
                           Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                           if (launchIntent != null) {
                              context.startActivity(launchIntent);
                           }
                        } catch (Exception e) {
                           vendor.openStartupSettings(context);
                        }
                     } else {
                        brand = Build.BRAND;
                        if (brand != null) {
                           Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                           locale = Locale.US;
                           Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                           lowerBrand = brand.toLowerCase(locale);
                           Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                           matches = Intrinsics.areEqual(lowerBrand, "samsung");
                        } else {
                           matches = false;
                        }

                        if (matches) {
                           VendorUtils vendor = VendorUtils.INSTANCE;
                           try {
                              // Two packages are tried in order, with the second used only when
                              // starting the first throws. As above, an absent package ends the
                              // chain quietly.
                              Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm_cn");
                              if (launchIntent != null) {
                                 context.startActivity(launchIntent);
                              }
                           } catch (Exception e) {
                              try {
                                 Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm");
                                 if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                 }
                              } catch (Exception e2) {
                                 vendor.openStartupSettings(context);
                              }
                           }
                        } else {
                           brand = Build.BRAND;
                           if (brand != null) {
                              Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                              locale = Locale.US;
                              Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                              lowerBrand = brand.toLowerCase(locale);
                              Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                              matches = Intrinsics.areEqual(lowerBrand, "smartisan");
                           } else {
                              matches = false;
                           }

                           if (matches) {
                              VendorUtils vendor = VendorUtils.INSTANCE;
                              try {
                                 // Same single-package pattern: settings open only if starting the
                                 // launch intent throws.
                                 Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.smartisanos.security");
                                 if (launchIntent != null) {
                                    context.startActivity(launchIntent);
                                 }
                              } catch (Exception e) {
                                 vendor.openStartupSettings(context);
                              }
                           } else {
                              brand = Build.BRAND;
                              if (brand != null) {
                                 Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                                 locale = Locale.US;
                                 Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                                 lowerBrand = brand.toLowerCase(locale);
                                 Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                                 matches = Intrinsics.areEqual(lowerBrand, "letv");
                              } else {
                                 matches = false;
                              }

                              if (matches) {
                                 VendorUtils vendor = VendorUtils.INSTANCE;
                                 try {
                                    // Explicit component for this brand, with the generic startup
                                    // settings page as the fallback if it throws.
                                    vendor.startComponent(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                                 } catch (Exception e) {
                                    vendor.openStartupSettings(context);
                                 }
                              } else {
                                 // Final brand check. Whether or not it matches,
                                 // openStartupSettings is called, so every brand not matched above
                                 // ends on the generic startup settings page.
                                 boolean isOnePlus = false;
                                 brand = Build.BRAND;
                                 if (brand != null) {
                                    Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                                    locale = Locale.US;
                                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                                    lowerBrand = brand.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase(locale)");
                                    if (Intrinsics.areEqual(lowerBrand, "oneplus")) {
                                       isOnePlus = true;
                                    }
                                 }

                                 if (isOnePlus) {
                                    VendorUtils.INSTANCE.openStartupSettings(context);
                                 } else {
                                    VendorUtils.INSTANCE.openStartupSettings(context);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }

         // Called as a two-argument function. It builds a fresh lambda bound to the given
         // continuation and runs its body at once with Unit as the resume value; the first
         // argument is ignored.
         @Override
         public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation)completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new OpenAutoStartLambda(continuation).invokeSuspend(Unit.INSTANCE);
         }

         // Arity 2 matches Function2. The instance passed to launch has a null completion; the
         // coroutine builder gets the running instance from create.
         public OpenAutoStartLambda(Continuation completion) {
            super(2, completion);
         }

         // Used by the coroutine builder to make the instance that actually runs, attached to the
         // launched job's continuation.
         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>)(Continuation)new OpenAutoStartLambda(completion);
         }
      }

      // A new scope on the main dispatcher is built for each tap and not kept, so nothing here
      // cancels the job. With default start, the body is dispatched to run on the main thread
      // after onClick returns, not inside it.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenAutoStartLambda(null));
      if (this.$this_OnClick) {
         // The re-enable timer starts when the job is launched, not when it finishes. With a 500
         // ms delay, the view becomes clickable 500 ms after the tap whether or not the coroutine
         // has run by then.
         this.$view.postDelayed(new Runnable() {
            @Override
            public final void run() {
               AutoStartClickListener.this.$view.setClickable(true);
            }
         }, this.$delay);
      }

   }

   /**
    * Fields are stored as given. The view and target may be the same object, and the fragment
    * passes one button for both.
    */
   public AutoStartClickListener(View view, boolean disableWhileHandling, View target, long delay) {
      this.$view = view;
      this.$this_OnClick = disableWhileHandling;
      this.$target = target;
      this.$delay = delay;
   }
}
