/*
 * Singleton of string helpers: clickable coloured spans over a string, relative times, abbreviated
 * counts, float parsing and durations. The span builders take inclusive end indices, clamp them to
 * the text, and turn each range into a ClickableTextSpan whose click runs a SpanClickAction or
 * SpanDoneAction. The relative-time helpers first format a timestamp with formatUnixMillis and
 * then parse that string back in formatRelativeDate. That parsing uses formatters created once in
 * the static initializer with the default locale.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.garrerix.android.R;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;

import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class TextFormatUtils {
    public static final TextFormatUtils INSTANCE = new TextFormatUtils();
    /** The callers' spelling of INSTANCE. */
    public static final TextFormatUtils instance = INSTANCE;
    /**
     * In the shown code, dateFormat is used only to test whether two instants fall on the same
     * local calendar day.
     */
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat dateMinuteFormat;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat timeFormat;

    /**
     * Bits 4, 8 and 16 of i replace z with true, z2 with false and function2 with null; text and
     * list have no default and must be non-null.
     */
    public static SpannableStringBuilder buildClickableSpans$default(TextFormatUtils textFormatUtils, String str, List list, boolean z, boolean z2, Function2 function2, int i) {
        if ((i & 4) != 0) {
            z = true;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        if ((i & 16) != 0) {
            function2 = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "startEndIndexPairs");
        SpannableStringBuilder spannableStringBuilder = null;
        // Empty text returns null, not an empty builder; an empty list returns the text with no
        // spans.
        if (!(str.length() == 0)) {
            int i2 = 0;
            spannableStringBuilder = new SpannableStringBuilder(str);
            for (Object next : list) {
                int i3 = i2 + 1;
                // The index goes negative only after Integer.MAX_VALUE entries, and that case goes
                // to ChatUtilsKt.throwIndexOverflow.
                if (i2 < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
                TextSpanModel textSpanModel = (TextSpanModel) next;
                // endIndex is inclusive, so the span covers [max(0, start), min(length, end + 1)).
                // For text of length 10, the pair (-2, 3) gives [0, 4) and the pair (5, 20) gives
                // [5, 10). Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A start past the clamped
                // end still reaches setSpan, which throws IndexOutOfBoundsException.
                spannableStringBuilder.setSpan(new ClickableTextSpan(textSpanModel.color, z, z2, new SpanClickAction(i2, textSpanModel, spannableStringBuilder, list, str, z, z2, function2)), Math.max(0, textSpanModel.startIndex), Math.min(str.length(), textSpanModel.endIndex + 1), 33);
                i2 = i3;
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Bits 8, 16, 32 and 64 of i4 replace the colour with the fixed default, z with true, z2 with
     * false and function0 with null; the text and the range are never defaulted.
     */
    public static SpannableStringBuilder buildColorSpan$default(TextFormatUtils textFormatUtils, String str, int i, int i2, int i3, boolean z, boolean z2, Function0 function0, int i4) {
        int i5;
        if ((i4 & 8) != 0) {
            i5 = Color.parseColor("#FFFD326E");
        } else {
            i5 = i3;
        }
        if ((i4 & 16) != 0) {
            z = true;
        }
        if ((i4 & 32) != 0) {
            z2 = false;
        }
        if ((i4 & 64) != 0) {
            function0 = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        if (str.length() == 0) {
            return null;
        }
        int max = Math.max(0, i);
        // end is inclusive. For "abcdef" with start 1 and end 3, the span is [1, 4) and covers
        // "bcd"; an end of 99 is clamped to 6.
        int min = Math.min(str.length(), i2 + 1);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ClickableTextSpan(i5, z, z2, new SpanDoneAction(i5, z, z2, function0, max, min)), max, min, 33);
        return spannableStringBuilder;
    }

    /** [buildColorSpan$default] with the default colour: [start, end] (end inclusive) clickable, running onClick. */
    public static SpannableStringBuilder buildColorSpan(String str, int start, int end, Function0 onClick) {
        // Mask 8|16|32 replaces the colour 0 with the default and the false z with true, and keeps
        // onClick.
        return buildColorSpan$default(INSTANCE, str, start, end, 0, false, false, onClick, 8 | 16 | 32);
    }

    /** [start, end] (end inclusive) in [color], the rest at their defaults (the party room's VIP entrance banner). */
    public static SpannableStringBuilder buildColorSpan(String str, int start, int end, int color) { return buildColorSpan$default(INSTANCE, str, start, end, color, false, false, null, 16 | 32 | 64); }
    /** The same with no click action (mask 64: function0 null). */
    public static SpannableStringBuilder buildColorSpan(String str, int start, int end) { return buildColorSpan$default(INSTANCE, str, start, end, 0, false, false, null, 8 | 16 | 32 | 64); }

    /** Java callers' spelling of [buildColorSpan$default]. */
    public static SpannableStringBuilder buildColorSpan(TextFormatUtils u, String str, int i, int i2, int i3, boolean z, boolean z2, Function0 f, int mask) { return buildColorSpan$default(u, str, i, i2, i3, z, z2, f, mask); }

    static {
        // E-mail pattern; compiled but not kept
        Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        // Locale.getDefault() is read once here, so a later locale change in the process does not
        // reach these shared formatters.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    /**
     * Unparseable input returns "". A time on the same local date is shown as whole hours ago, or
     * as minutes when under an hour. A time one calendar day back is shown as "昨天 " plus HH:mm,
     * and any other time as yyyy-MM-dd HH:mm.
     */
    public final String formatRelativeDate(String str) {
        Date date;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "sdate");
        try {
            date = dateTimeFormat.parse(str);
        } catch (ParseException unused) {
            date = null;
        }
        if (date == null) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = dateFormat;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "cal");
        if (kotlin.jvm.internal.Intrinsics.areEqual(simpleDateFormat.format(instance.getTime()), dateFormat.format(date))) {
            // Elapsed milliseconds divided by 3,600,000 truncate to whole hours, so 2 h 20 min
            // gives "2小时前".
            int timeInMillis = (int) ((instance.getTimeInMillis() - date.getTime()) / 3600000);
            if (timeInMillis == 0) {
                // Minutes never drop below 1: 10 seconds ago gives 0 minutes, which is raised to
                // "1分钟前".
                return String.valueOf(Math.max((instance.getTimeInMillis() - date.getTime()) / ((long) 60000), 1)) + "分钟前";
            }
            return String.valueOf(timeInMillis) + "小时前";
        }
        // This counts days by dividing epoch milliseconds shifted by the local zone offset, so it
        // follows local day boundaries.
        int timeInMillis2 = (int) (((instance.getTimeInMillis() + instance.getTimeZone().getOffset(instance.getTimeInMillis())) / 86400000L) - ((date.getTime() + instance.getTimeZone().getOffset(date.getTime())) / 86400000L));
        // A count of 0 here means the formatted dates differed but the offset-shifted day numbers
        // agree, and the same-day wording is then reused.
        if (timeInMillis2 == 0) {
            int timeInMillis3 = (int) ((instance.getTimeInMillis() - date.getTime()) / 3600000);
            if (timeInMillis3 == 0) {
                return String.valueOf(Math.max((instance.getTimeInMillis() - date.getTime()) / ((long) 60000), 1)) + "分钟前";
            }
            return String.valueOf(timeInMillis3) + "小时前";
        }
        String s;
        // A count of exactly 1, for example 23:30 on the previous local day seen at 00:10, gives
        // "昨天 23:30" even though only 40 minutes passed. Larger or negative counts give the full
        // date and minute.
        if (timeInMillis2 == 1) {
            s = MessageUtils.newBuilderFromString("昨天 ").append(timeFormat.format(date)).toString();
        } else {
            s = dateMinuteFormat.format(date);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "if (days == 1) {\n      \"…mater4.format(time)\n    }");
        return s;
    }

    public final String formatRelativeSeconds(int i) {
        // Seconds are widened to long before the multiply, because an int product overflows past
        // 2,147,483 seconds.
        return formatRelativeDate(formatUnixMillis(((long) i) * 1000));
    }

    public final String formatRelativeMillis(long j) {
        // Milliseconds are dropped by the whole-second intermediate string before the wording is
        // chosen.
        return formatRelativeDate(formatUnixMillis(j));
    }

    /**
     * A null context gives "". From 10,000 up, the value is shown in units of 10,000 with one
     * decimal plus wan_tips, so 12,345 gives "1.2". From 1,000 up it uses units of 1,000 plus
     * k_tips, and 9,999 rounds to "10.0". Values from 1 to 999 print as they are, and zero or
     * negative gives "". The decimal separator follows the default locale.
     */
    public final String formatCount(Context context, long j) {
        String str = "";
        if (context == null) {
            return str;
        }
        if (j / 10000 >= 1) {
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) j) / 10000.0f)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return MessageUtils.newBuilderFromString(format).append(context.getString(R.string.wan_tips)).toString();
        } else if (j / 1000 >= 1) {
            String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) j) / 1000.0f)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            return MessageUtils.newBuilderFromString(format2).append(context.getString(R.string.k_tips)).toString();
        } else if (j <= 0) {
            return str;
        } else {
            return String.valueOf(j);
        }
    }

    /**
     * Uses the same thresholds as formatCount with fixed suffixes and no Context: 25,000 gives
     * "2.5" with "w", 1,500 gives "1.5" with "k", 999 gives "999", and 0 or less gives "".
     */
    public final String formatCountShort(long j) {
        String str = "";
        if (j / 10000 >= 1) {
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) j) / 10000.0f)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return MessageUtils.concatStrings(format, "w");
        } else if (j / 1000 >= 1) {
            String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) j) / 1000.0f)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            return MessageUtils.concatStrings(format2, "k");
        } else if (j <= 0) {
            return str;
        } else {
            return String.valueOf(j);
        }
    }

    /**
     * Null or non-numeric text returns 0. Text is parsed only after Kotlin's toFloatOrNull accepts
     * it, and the catch also covers parseFloat rejecting it. For example, "3.5" gives 3.5f and
     * "abc" gives 0.
     */
    public final float parseFloatOrZero(String str) {
        Float f;
        if (str != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$this$toFloatOrNull");
            try {
                if ((kotlin.text.StringsKt.toFloatOrNull(str) != null)) {
                    f = Float.valueOf(Float.parseFloat(str));
                } else {
                    f = null;
                }
            } catch (NumberFormatException unused) {
                f = null;
            }
            if (f != null) {
                return f.floatValue();
            }
        }
        return 0.0f;
    }

    /**
     * Splits seconds into hours, minutes and seconds, and adds each part with its suffix only when
     * it is positive. For example, 3,725 gives hours 1, minutes 2 and seconds 5, while 3,600 gives
     * only the hour part. Zero or negative input gives "".
     */
    public final String formatDuration(int i) {
        int i2 = i / 60;
        int i3 = i2 % 60;
        int i4 = i % 60;
        int i5 = i2 / 60;
        String str = "";
        if (i5 > 0) {
            str = MessageUtils.concatWithNumber("", i5, "小时");
        }
        if (i3 > 0) {
            str = MessageUtils.concatWithNumber(str, i3, "分钟");
        }
        if (i4 <= 0) {
            return str;
        }
        return str + i4 + "秒";
    }

    /**
     * Minutes do not wrap at 60, and each part is zero-padded by %02d, so 3,725 seconds gives
     * "62:05".
     */
    public final String formatMinuteSecond(int i) {
        int i2 = i / 60;
        int i3 = i % 60;
        StringBuilder newBuilderFromString = MessageUtils.newBuilderFromString("");
        String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(minutes, "java.lang.String.format(format, *args)");
        StringBuilder newBuilderFromString2 = MessageUtils.newBuilderFromString(MessageUtils.concatStrings(newBuilderFromString.append(minutes).toString(), ":"));
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return newBuilderFromString2.append(format).toString();
    }

    /** The time of a withdraw record (unix seconds), as formatUnixSeconds writes it. */
    public final String formatTime(int i) { return formatUnixSeconds(i); }

    /**
     * Builds a new formatter on each call, in the default locale and time zone; the seconds are
     * widened to long before the multiply.
     */
    public final String formatUnixSeconds(int i) {
        Date date = new Date(((long) i) * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(date)");
        return format;
    }

    /**
     * Writes the same yyyy-MM-dd HH:mm:ss layout that formatRelativeDate parses, which is why the
     * relative helpers go through it.
     */
    public final String formatUnixMillis(long j) {
        Date date = new Date(j);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(date)");
        return format;
    }
}
