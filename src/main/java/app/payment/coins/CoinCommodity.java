/*
 * Pairs a CoinSpec with a mutable selected flag. Both commodity adapters list values of this type,
 * and CoinClickListener rewrites the flag. equals and hashCode cover both fields, so changing
 * selected also changes how an instance compares and hashes.
 */
package app.payment.coins;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

import pub.fury.platform.conf.CoinSpec;

public final class CoinCommodity {
   public final CoinSpec spec;
   /**
    * Mutable: CoinClickListener rewrites it for every item on each selection.
    */
   public boolean selected;

   public CoinCommodity(CoinSpec spec, boolean selected) {
      super();
      this.spec = spec;
      this.selected = selected;
   }

   @Override
   public String toString() {
      StringBuilder builder = MessageUtils.newBuilderFromString("CoinsCommodity(spec=").append(this.spec).append(", isSelected=");
      String text = MessageUtils.appendBoolean(builder, this.selected, ")");
      return text;
   }

   @Override
   public int hashCode() {
      CoinSpec spec = this.spec;
      // A null spec counts as 0 and selected adds 1. For example, a spec hash of 5 with selected
      // true gives 5 * 31 + 1 = 156.
      int result = (spec != null ? spec.hashCode() : 0) * 31;
      int selectedBit = this.selected ? 1 : 0;
      return result + (selectedBit != 0 ? 1 : selectedBit);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CoinCommodity) {
            CoinCommodity commodity = (CoinCommodity)other;
            if (Intrinsics.areEqual(this.spec, commodity.spec) && this.selected == commodity.selected) {
               boolean same = true;
               return same;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
