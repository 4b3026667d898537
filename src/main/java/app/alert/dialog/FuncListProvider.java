/*
 * Supplies the lazy perk lists of a LevelUpModal. Kind 0 reads the "current_func" parcelable list
 * and kind 1 reads "next_func" from the modal's arguments. The result is a copied List, or null
 * when the arguments or the list are missing. $owner must be a LevelUpModal, because invoke casts
 * it.
 */
package app.alert.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class FuncListProvider extends Lambda implements Function0 {
    public final Object $owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Bundle bundle = ((LevelUpModal) this.$owner).getArguments();
                List list = null;
                if (bundle != null) {
                    ArrayList arrayList = bundle.getParcelableArrayList("current_func");
                    if (arrayList != null) {
                        // toList copies the entries into a new list, so later changes to the
                        // Bundle's ArrayList do not reach the lazy value.
                        list = kotlin.collections.CollectionsKt.toList(arrayList);
                    }
                }
                return list;
            }
            case 1: {
                Bundle bundle2 = ((LevelUpModal) this.$owner).getArguments();
                List list2 = null;
                if (bundle2 != null) {
                    ArrayList arrayList2 = bundle2.getParcelableArrayList("next_func");
                    if (arrayList2 != null) {
                        list2 = kotlin.collections.CollectionsKt.toList(arrayList2);
                    }
                }
                return list2;
            }
            default:
                throw null;
        }
    }

    public FuncListProvider(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.$owner = obj;
    }
}
