/*
 * Helpers for handling manufacturer-specific Android builds. Brand checks lowercase Build.BRAND
 * with Locale.US and compare it to fixed names. A null brand always gives false. getRomVersion
 * reads a hidden system property through reflection. The class can also open a background-run
 * settings page, falling back to the app's details screen, and check battery-optimization
 * exemption. A static table holds explicit Intents for several system-manager screens.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import java.lang.reflect.Method;
import java.util.Locale;

public final class VendorUtils {
   /**
    * Six component intents for system-manager screens. Some screens appear twice, once built from
    * package and class and once from an unflattened string, where a leading dot makes the class
    * name relative to the package.
    */
   public static final Intent[] ROM_SETTINGS_INTENTS;
   public static final VendorUtils INSTANCE = new VendorUtils();

   // reads the EMUI version system property, empty if unavailable
   @SuppressLint("PrivateApi")
   public final String getRomVersion() {
      String result = "";
      try {
         // android.os.SystemProperties is hidden from the SDK, so its static get(String) is
         // reached by reflection. The receiver passed to invoke is ignored for a static method.
         // Any failure, or a result that is not a String, leaves the empty default.
         Class<?> clz = Class.forName("android.os.SystemProperties");
         Method getMethod = clz.getDeclaredMethod("get", String.class);
         Object emui = getMethod.invoke(clz, "ro.build.version.emui");
         String version = (String) (!(emui instanceof String) ? null : emui);
         if (version != null) {
            result = version;
         }
      } catch (Exception e) {
      }

      return result;
   }

   /**
    * Returns true when the brand is "huawei" or "honor" in any letter case. Locale.US keeps
    * lowercasing independent of the device language, so a Turkish locale cannot turn "I" into a
    * dotless i.
    */
   public final boolean isHuawei() {
      String brand = Build.BRAND;
      boolean result = false;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (!lowerBrand.equals("huawei")) {
            String lowerBrandAgain = Build.BRAND.toLowerCase(Locale.US);
            if (!lowerBrandAgain.equals("honor")) {
               return result;
            }
         }
         result = true;
      }

      return result;
   }

   /**
    * Same pattern as isHuawei, but matching "oppo" or "realme".
    */
   public final boolean isOppoOrRealme() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (!lowerBrand.equals("oppo")) {
            String lowerBrandAgain = Build.BRAND.toLowerCase(Locale.US);
            if (!lowerBrandAgain.equals("realme")) {
               return false;
            }
         }
         return true;
      }

      return false;
   }

   /**
    * An exact match is needed, so "XIAOMI" passes but any longer or different brand string returns
    * false. The single-brand checks below work the same way.
    */
   public final boolean isXiaomi() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("xiaomi")) {
            return true;
         }
      }

      return false;
   }

   public final boolean isVivo() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("vivo")) {
            return true;
         }
      }

      return false;
   }

   public final boolean isOnePlus() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("oneplus")) {
            return true;
         }
      }

      return false;
   }

   public final boolean isSamsung() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("samsung")) {
            return true;
         }
      }

      return false;
   }

   public final boolean isSmartisan() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("smartisan")) {
            return true;
         }
      }

      return false;
   }

   public final boolean isLetv() {
      String brand = Build.BRAND;
      if (brand != null) {
         String lowerBrand = brand.toLowerCase(Locale.US);
         if (lowerBrand.equals("letv")) {
            return true;
         }
      }

      return false;
   }

   /**
    * startComponent throws when the settings activity does not exist on the device. The app
    * details screen is then tried, and if that also fails the call does nothing.
    */
   public final void openStartupSettings(Context context) {
      try {
         this.startComponent(context, "com.android.settings", "com.android.settings.Settings$BgOptimizeAppListActivity");
      } catch (Exception e) {
         // fall back to the app's details page
         Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
         // Builds the URI "package:" followed by this app's package name, which the details
         // settings action uses to pick the app.
         detailsIntent.setData(Uri.fromParts("package", context.getPackageName(), (String)null));

         try {
            context.startActivity(detailsIntent);
         } catch (Exception ignored) {
         }
      }

   }

   public final boolean isIgnoringBatteryOptimizations(Context context) {
      boolean result;
      // Battery-optimization exemption lists start at API 23, so older devices count as already
      // exempt.
      if (Build.VERSION.SDK_INT < 23) {
         result = true;
      } else {
         // "power" is the Context.POWER_SERVICE name. If the service is missing or not a
         // PowerManager, the method reports false.
         Object service = context.getSystemService("power");
         PowerManager manager = (PowerManager) (!(service instanceof PowerManager) ? null : service);

         if (manager != null) {
            result = manager.isIgnoringBatteryOptimizations(context.getPackageName());
         } else {
            result = false;
         }
      }

      return result;
   }

   /**
    * Starts an explicit activity by package and class name. The exception on a missing activity is
    * not caught here, so callers must handle it.
    */
   public final void startComponent(Context context, String packagename, String componentname) {
      Intent intent = new Intent();
      intent.setComponent(new ComponentName(packagename, componentname));
      // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context
      // start the activity.
      intent.addFlags(268435456);
      context.startActivity(intent);
   }

   private VendorUtils() {
   }

   static {
      Intent[] intents = new Intent[]{(new Intent()).setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")), (new Intent()).setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")), (new Intent()).setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")), (new Intent()).setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")), (new Intent()).setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")), (new Intent()).setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei.permissionmanager.ui.MainActivity"))};
      ROM_SETTINGS_INTENTS = intents;
   }
}
