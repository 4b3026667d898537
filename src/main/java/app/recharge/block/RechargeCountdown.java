/*
 * Singleton that keeps a countdown start time, in whole seconds since the epoch, in the MMKV
 * store. From that time it computes the seconds left using currentConfig's minute settings.
 * Callers must set currentConfig; while it is null, every call returns 0.
 */
package app.recharge.block;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;

import pub.fury.platform.conf.VipPhoneRechargeConfig;

public final class RechargeCountdown {
  public static final RechargeCountdown INSTANCE =
      new RechargeCountdown();

  public static final Lazy
      storeLazy = ChatUtilsKt.lazy(ConfigStoreProvider.INSTANCE);

  public static final String KEY_COUNT_START_TIME =
      "count_start_time";
  public static VipPhoneRechargeConfig currentConfig = null;

  private RechargeCountdown() {
  }

  public final void saveStartTime() {
    getStore().putInt(KEY_COUNT_START_TIME, (int) (System.currentTimeMillis() / 1000));
  }

  public final MMKV getStore() {
    return (MMKV) storeLazy.getValue();
  }

  // The countdown runs for countdownMinutes, then reports 0 for intervalMinutes
  // before it starts over.
  public final int getRemainingSeconds() {
    VipPhoneRechargeConfig config = currentConfig;
    if (config != null) {
      int delayValue = config.countdownMinutes * 60;
      int stime = getStore().getInt(KEY_COUNT_START_TIME, -1);
      // -1 marks a missing start, so the first call stores now and returns the full countdown.
      if (stime == -1) {
        saveStartTime();
        return delayValue;
      } else {
        int countValue = config.intervalMinutes * 60;
        // With a zero interval, every call after the start is stored returns 0.
        if (countValue == 0) {
          return 0;
        } else {
          int currentTime = (int) (System.currentTimeMillis() / 1000);
          int nextTime = stime + delayValue;
          int nextCount = nextTime + countValue;
          // With 5 and 10 minutes and a start of 1000: at 1100 this returns 200, at 1500 it
          // returns 0, and at 2000 it restarts and returns 300.
          if (currentTime < nextTime) {
            return nextTime - currentTime;
          } else if (currentTime < nextCount) {
            return 0;
          } else {
            saveStartTime();
            return delayValue;
          }
        }
      }
    } else {
      return 0;
    }
  }
}
