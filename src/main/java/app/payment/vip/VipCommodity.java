/*
 * Pairs a VipSpec with a mutable selection flag, giving value equality, hashing and a readable
 * string over both fields.
 */
package app.payment.vip;

import java.util.Objects;

import pub.fury.platform.conf.VipSpec;

public final class VipCommodity {
    public final VipSpec spec;
    /**
     * Mutable and part of hashCode and equals, so flipping it changes both while the object sits
     * in a hash-based collection.
     */
    public boolean selected;

    public VipCommodity(VipSpec spec, boolean selected) {
        super();
        this.spec = spec;
        this.selected = selected;
    }

    @Override
    public int hashCode() {
        int specHash = this.spec != null ? this.spec.hashCode() : 0;
        int selectedFlag = this.selected ? 1 : 0;
        int selectedHash;
        if (selectedFlag != 0) {
            selectedHash = 1;
        } else {
            selectedHash = selectedFlag;
        }

        // The flag adds 1 or 0 on top of 31 times the spec hash. A spec hashing to 10 gives 311
        // when selected and 310 when not, and a null spec contributes 0.
        return selectedHash + specHash * 31;
    }

    @Override
    public boolean equals(Object other) {

        if (this != other) {

            if (other instanceof VipCommodity) {
                VipCommodity commodity = (VipCommodity) other;
                // Objects.equals lets two null specs compare equal; both the spec and the flag
                // must match for true.
                if (Objects.equals(this.spec, commodity.spec)) {
                    boolean sameSelection;
                    if (this.selected == commodity.selected) {
                        sameSelection = true;
                    } else {
                        sameSelection = false;
                    }

                    if (sameSelection) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }

    }

    @Override
    public String toString() {
        return new StringBuilder("VipCommodity(spec=").append(this.spec).append(", isSelected=").append(this.selected).append(")").toString();
    }
}
