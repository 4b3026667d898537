/*
 * Watches an editable text field and, after each edit, reports what changed as a DiffText.
 * beforeTextChanged snapshots the old text into oldContent. afterTextChanged compares it with the
 * new text: it finds the longest common prefix, then the longest common suffix within what the
 * prefix leaves of the shorter text, and takes the middle of each side as the removed and added
 * parts. onTextChanged does nothing, so the diff rests only on the two snapshots, not on the edit
 * positions Android passes in.
 */
package app.party.session;

import android.text.Editable;
import android.text.TextWatcher;

import chat.util.ops.MessageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class DiffTextWatcher implements TextWatcher {
    /**
     * Set only in beforeTextChanged. Every read in afterTextChanged throws
     * UninitializedPropertyAccessException while it is still null. Android calls beforeTextChanged
     * ahead of afterTextChanged for each edit, so each diff uses that edit's own snapshot.
     */
    public CharSequence oldContent;
    /**
     * Null when null was passed to the constructor. The diff is then computed but not reported.
     */
    public final Function1<DiffText, Unit> listener;

    @SuppressWarnings("unchecked")
    public DiffTextWatcher(Function1<? super DiffText, Unit> function1) {
        this.listener = (Function1<DiffText, Unit>) function1;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // A null Editable counts as empty text, so the whole old text is reported as removed.
        String obj = String.valueOf(editable == null ? "" : (Object) editable);
        int length = obj.length();
        CharSequence charSequence = this.oldContent;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldContent");
        }
        // Both scans stop at the shorter length, so no index runs past either text.
        int min = Math.min(length, charSequence.length());
        int addedEnd = 0;
        // Length of the common prefix of the old and new text
        int prefixIndex = 0;
        int prefixLength = 0;
        // Counts matching leading characters. Reaching min without a mismatch sets the index to -1
        // as a sentinel while prefixLength holds the full count.
        while (true) {
            if (prefixIndex >= min) {
                prefixIndex = -1;
                break;
            }
            char charAt = obj.charAt(prefixIndex);
            CharSequence charSequence2 = this.oldContent;
            if (charSequence2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oldContent");
            }
            if (charAt != charSequence2.charAt(prefixIndex)) {
                break;
            }
            prefixLength++;
            prefixIndex++;
        }
        // After the sentinel, prefixLength already equals min. Otherwise the mismatch index is
        // itself the prefix length.
        if (prefixIndex == -1) {
            if (min <= 0 || prefixLength <= 0) {
                prefixLength = 0;
            }
        } else {
            prefixLength = prefixIndex;
        }
        // Length of the common suffix, limited to what the prefix left over
        int suffixLimit = min - prefixLength;
        int suffixIndex = 0;
        int suffixLength = 0;
        // Compares from the ends of both texts. Capping at suffixLimit keeps prefix and suffix
        // from overlapping. For example, old "aa" to new "aaa" gives prefix 2, limit 0 and suffix
        // 0, so the added part is the last "a" at 2..3 rather than a negative span.
        while (true) {
            if (suffixIndex >= suffixLimit) {
                suffixIndex = -1;
                break;
            }
            char charAt = obj.charAt((obj.length() - 1) - suffixIndex);
            CharSequence charSequence3 = this.oldContent;
            if (charSequence3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oldContent");
            }
            if (charAt != charSequence3.charAt((charSequence3.length() - 1) - suffixIndex)) {
                break;
            }
            suffixLength++;
            suffixIndex++;
        }
        // Same sentinel handling as for the prefix: -1 means all suffixLimit characters matched.
        if (suffixIndex == -1) {
            if (suffixLength <= 0 || min <= 0) {
                suffixLength = 0;
            }
        } else {
            suffixLength = suffixIndex;
        }
        CharSequence charSequence4 = this.oldContent;
        if (charSequence4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldContent");
        }
        // removedEnd becomes the old length minus the suffix length. Because prefix plus suffix
        // never exceeds min, it never falls below prefixLength, and the subSequence cannot throw.
        int removedEnd = charSequence4.length();
        if (suffixLength == 0) {
            if (removedEnd <= 0) {
                removedEnd = 0;
            }
        } else {
            int end = removedEnd - suffixLength;
            if (end >= 0) {
                if (end < removedEnd) {
                    removedEnd = end;
                }
            } else {
                removedEnd = 0;
            }
        }
        CharSequence charSequence5 = this.oldContent;
        if (charSequence5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldContent");
        }
        // Example: old "abcd" and new "abXd" give prefix 2, suffix 1 and removedEnd 3, so the
        // removed text is "c".
        String obj2 = charSequence5.subSequence(prefixLength, removedEnd).toString();
        int newLength = obj.length();
        // Mirrors removedEnd on the new text: the new length minus the suffix length, or the full
        // length when there is no common suffix.
        if (suffixLength == 0) {
            if (newLength > 0) {
                addedEnd = newLength;
            }
        } else {
            int end = newLength - suffixLength;
            if (end >= 0) {
                if (end < newLength) {
                    addedEnd = end;
                } else {
                    addedEnd = newLength;
                }
            }
        }
        // For "abcd" to "abXd" this is "X". For a pure insertion such as "ab" to "aXb", the
        // removed part is empty at 1..1 and the added part is "X" at 1..2.
        String substring = obj.substring(prefixLength, addedEnd);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        Function1<DiffText, Unit> listener = this.listener;
        if (listener != null) {
            CharSequence charSequence6 = this.oldContent;
            if (charSequence6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oldContent");
            }
            // Both ranges hold the start and exclusive end used for the substrings above, stored
            // as first and last of a Kotlin IntRange.
            listener.invoke(new DiffText(charSequence6.toString(), obj, obj2, new IntRange(prefixLength, removedEnd), substring, new IntRange(prefixLength, addedEnd)));
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the whole text is kept; the start and count arguments are ignored.
        this.oldContent = String.valueOf(charSequence != null ? charSequence : "");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Immutable result of one edit: both full texts, the removed and added middles, and their
     * start/end ranges. equals covers all six fields, so two diffs match only when every field
     * matches.
     */
    public static final class DiffText {
        public final IntRange addedRange;
        public final String newAdded;
        public final String newText;
        public final String oldRemoved;
        public final String oldText;
        public final IntRange removedRange;

        /** [oldRemoved] under the name the room page reads. */
        public String getRemovedText() { return oldRemoved; }

        public DiffText(String oldText, String newText, String oldRemoved, IntRange removedRange, String newAdded, IntRange addedRange) {
            Intrinsics.checkNotNullParameter(oldText, "oldText");
            Intrinsics.checkNotNullParameter(newText, "newText");
            Intrinsics.checkNotNullParameter(oldRemoved, "oldRemoved");
            Intrinsics.checkNotNullParameter(removedRange, "removedRange");
            Intrinsics.checkNotNullParameter(newAdded, "newAdded");
            Intrinsics.checkNotNullParameter(addedRange, "addedRange");
            this.oldText = oldText;
            this.newText = newText;
            this.oldRemoved = oldRemoved;
            this.removedRange = removedRange;
            this.newAdded = newAdded;
            this.addedRange = addedRange;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof DiffText) {
                    DiffText diffText = (DiffText) other;
                    if (!Intrinsics.areEqual(this.oldText, diffText.oldText) || !Intrinsics.areEqual(this.newText, diffText.newText) || !Intrinsics.areEqual(this.oldRemoved, diffText.oldRemoved) || !Intrinsics.areEqual(this.removedRange, diffText.removedRange) || !Intrinsics.areEqual(this.newAdded, diffText.newAdded) || !Intrinsics.areEqual(this.addedRange, diffText.addedRange)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.oldText;
            int i = 0;
            // Standard 31-multiplier combination in field order. Null fields add 0, which keeps it
            // consistent with equals.
            int iHashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.newText;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.oldRemoved;
            int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            IntRange intRange = this.removedRange;
            int iHashCode4 = (iHashCode3 + (intRange != null ? intRange.hashCode() : 0)) * 31;
            String str4 = this.newAdded;
            int iHashCode5 = (iHashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
            IntRange intRange2 = this.addedRange;
            if (intRange2 != null) {
                i = intRange2.hashCode();
            }
            return iHashCode5 + i;
        }

        public String toString() {
            // Formats as DiffText(oldText=..., ...) with the fields in constructor order.
            StringBuilder backingBuilder = MessageUtils.newBuilderFromString("DiffText(oldText=");
            backingBuilder.append(this.oldText);
            backingBuilder.append(", newText=");
            backingBuilder.append(this.newText);
            backingBuilder.append(", oldRemoved=");
            backingBuilder.append(this.oldRemoved);
            backingBuilder.append(", removedRange=");
            backingBuilder.append(this.removedRange);
            backingBuilder.append(", newAdded=");
            backingBuilder.append(this.newAdded);
            backingBuilder.append(", addedRange=");
            backingBuilder.append(this.addedRange);
            backingBuilder.append(")");
            return backingBuilder.toString();
        }
    }
}
