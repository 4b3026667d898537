/*
 * Save action for OccupationPickerFragment. It takes the first sub-occupation marked selected in
 * the right adapter and passes its name to the navigation host's showPage together with the
 * fragment class. If none is selected, it shows a fixed toast instead.
 */
package app.profile.edit;

import app.navigation.base.BaseFragment2;
import app.util.AppUtils;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;

import pub.fury.im.features.user.OccupationSubModel;

public final class OccupationSelectAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final OccupationPickerFragment owner;

    @Override
    public Object invoke() {
        // Reads the right adapter through rightAdapterOf, so this must run after the fragment's
        // onViewCreated.
        Iterator<OccupationSubModel> it = OccupationPickerFragment.rightAdapterOf(this.owner).items.iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!((OccupationSubModel) obj).selected);
        OccupationSubModel occupationSubModel = (OccupationSubModel) obj;
        // With no selected item, only the fixed-text toast is shown and showPage is never called.
        if (occupationSubModel == null) {
            AppUtils.showToast(this.owner.getContext(), "\u8fd8\u672a\u9009\u62e9\u804c\u4e1a");
        } else {
            BaseFragment2 fragment = this.owner;
            String name = occupationSubModel.name;
            // The selected item's name is the only value passed along with the class.
            fragment.getNavigationHost().showPage(OccupationPickerFragment.class, name);
        }
        return kotlin.Unit.INSTANCE;
    }

    public OccupationSelectAction(OccupationPickerFragment occupationPickerFragment) {
        super(0);
        this.owner = occupationPickerFragment;
    }
}
