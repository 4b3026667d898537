package app.chat.voice;

import android.view.ViewParent;

/**
 * Left text row model with no fields of its own. Equality rests on the superclass and on the other
 * model's listeners.
 */
public class LeftTextItemModel extends BaseAvatarItemModel implements e.b.a.v, LeftTextItemModelBuilder {
    public e.b.a.f0_2<LeftTextItemModel, LeftTextHolder> boundListener;
    public e.b.a.h0_2<LeftTextItemModel, LeftTextHolder> unboundListener;
    public e.b.a.j0_2<LeftTextItemModel, LeftTextHolder> visibilityChangedListener;
    public e.b.a.i0_2<LeftTextItemModel, LeftTextHolder> visibilityStateChangedListener;

    @Override
    public void C(e.b.a.n controller) {
        // Registers with the controller first, then hands the same controller to D.
        controller.addInternal(this);
        D(controller);
    }

    @Override
    public e.b.a.s J(long id) {
        super.J(id);
        return this;
    }

    @Override
    public void R(Object obj) {
        LeftTextHolder holder = (LeftTextHolder) obj;
    }

    @Override
    public e.b.a.q U(ViewParent parent) {
        return new LeftTextHolder();
    }

    @Override
    public void R(e.b.a.q qVar) {
        LeftTextHolder holder = (LeftTextHolder) qVar;
    }

    /**
     * Delegates to K and returns this, so the builder type chains.
     */
    public LeftTextItemModelBuilder id(CharSequence sequence) {
        super.K(sequence);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeftTextItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LeftTextItemModel builder = (LeftTextItemModel) obj;
        // Listeners only take part through the other model's presence of one.
        if (builder.boundListener != null) {
            return false;
        }
        if (builder.unboundListener != null) {
            return false;
        }
        if (builder.visibilityChangedListener != null) {
            return false;
        }
        return builder.visibilityStateChangedListener == null;
    }

    @Override
    public int hashCode() {
        // The four zero slots stand for listeners that never add to the hash. Example: super 1
        // gives 31^4 = 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public void n(Object obj, int i2) {
        LeftTextHolder holder = (LeftTextHolder) obj;
        S("The model was changed during the bind call.", i2);
    }

    @Override
    public String toString() {
        // Empty braces, since this model has no fields of its own to list.
        return "LeftTextItemModel_{}" + super.toString();
    }

    @Override
    public void z(e.b.a.u owner, Object obj, int i2) {
        LeftTextHolder holder = (LeftTextHolder) obj;
        S("The model was changed between being added to the controller and being bound.", i2);
    }
}
