/*
 * Two kinds of request sent to the message list. DataDriven carries a list of messages, which may
 * be null, and UiDriven carries a refresh type plus an optional callback that takes a
 * Result<Boolean>. Both are value types whose equals and hashCode cover every field they hold.
 */
package app.chat.message2;

import app.result.Result;
import chat.util.ops.MessageUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.domain.entity.EMessage;

public abstract class ListAction {
    public ListAction() {
    }

    /**
     * The nested subclasses call this constructor with null; the marker argument is ignored.
     */
    public ListAction(DefaultConstructorMarker marker) {
    }

    public static final class DataDriven extends ListAction {
        public final List<EMessage> data;

        public DataDriven(List<EMessage> data) {
            super(null);
            this.data = data;
        }

        /**
         * Leaves data null, so any two such instances are equal and hash to 0.
         */
        public DataDriven() {
            super(null);
            this.data = null;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ListAction.DataDriven) {
                    ListAction.DataDriven other = (ListAction.DataDriven) o;
                    if (Intrinsics.areEqual(this.data, other.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<EMessage> data = this.data;
            return data != null ? data.hashCode() : 0;
        }

        @Override
        public String toString() {
            return MessageUtils.appendList(MessageUtils.newBuilderFromString("DataDriven(data="), this.data, ")");
        }
    }

    public static final class UiDriven extends ListAction {
        public final RefreshType type;
        public final Function1<Result<Boolean>, Unit> callback;

        @SuppressWarnings("unchecked")
        public UiDriven(RefreshType type, Function1<? super Result<Boolean>, Unit> callback) {
            super(null);
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.callback = (Function1<Result<Boolean>, Unit>) (Function1) callback;
        }

        // Bit 1 of the mask selects the default type; the callback is always left empty.
        public UiDriven(RefreshType type, Function1 callback, int mask) {
            super(null);
            if ((mask & 1) != 0) {
                type = RefreshType.Refresh;
            }

            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.callback = null;
        }

        public UiDriven() {
            // Mask 3 has bit 1 set, so the type becomes Refresh before the null check and this
            // call does not throw.
            this(null, null, 3);
        }

        public UiDriven(RefreshType type) {
            // Goes through the callback-taking constructor with a null callback, so the type
            // passed here must not be null.
            this(type, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ListAction.UiDriven) {
                    ListAction.UiDriven other = (ListAction.UiDriven) o;
                    // Callbacks are compared with equals, so two actions with the same type but
                    // different function objects are unequal unless the function defines its own
                    // equality.
                    if (Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.callback, other.callback)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            RefreshType type = this.type;
            int callbackHash = 0;
            int result;
            if (type != null) {
                result = type.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            Function1<Result<Boolean>, Unit> callback = this.callback;
            if (callback != null) {
                callbackHash = callback.hashCode();
            }

            // The result is typeHash*31 plus the callback's hash, or plus 0 when the callback is
            // null.
            return (result + callbackHash);
        }

        @Override
        public String toString() {
            return MessageUtils.newBuilderFromString("UIDriven(type=").append(this.type)
                    .append(", callback=").append(this.callback)
                    .append(")")
                    .toString();
        }

        public static enum RefreshType {
            Create,
            Refresh,
            LoadMore;

        }
    }
}
