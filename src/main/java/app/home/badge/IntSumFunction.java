package app.home.badge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Adds two counts for the totalCount chain and reads a null as 0, e.g. null + 3 = 3. The int
 * result wraps on overflow.
 */
public final class IntSumFunction extends Lambda<Integer> implements Function2<Integer, Integer, Integer> {
    public static final IntSumFunction SUM_FIRST = new IntSumFunction(0);
    public static final IntSumFunction SUM_SECOND = new IntSumFunction(1);
    public static final IntSumFunction SUM_THIRD = new IntSumFunction(2);
    public static final IntSumFunction SUM_FOURTH = new IntSumFunction(3);
    public static final IntSumFunction SUM_FIFTH = new IntSumFunction(4);
    public final int index;

    public IntSumFunction(int index) {
        super(2);
        this.index = index;
    }

    @Override
    public final Integer invoke(Integer num, Integer num2) {
        int intValue;
        int intValue2;
        // All five indexes compute the same sum. An index outside 0 to 4 throws
        // NullPointerException.
        switch (this.index) {
            case 0:
                return Integer.valueOf((num != null ? num.intValue() : 0) + (num2 != null ? num2.intValue() : 0));
            case 1:
                return Integer.valueOf((num != null ? num.intValue() : 0) + (num2 != null ? num2.intValue() : 0));
            case 2:
                return Integer.valueOf((num != null ? num.intValue() : 0) + (num2 != null ? num2.intValue() : 0));
            case 3:
                return Integer.valueOf((num != null ? num.intValue() : 0) + (num2 != null ? num2.intValue() : 0));
            case 4:
                if (num != null) {
                    intValue = num.intValue();
                } else {
                    intValue = 0;
                }
                if (num2 != null) {
                    intValue2 = num2.intValue();
                } else {
                    intValue2 = 0;
                }
                return Integer.valueOf(intValue + intValue2);
            default:
                throw null;
        }
    }
}
