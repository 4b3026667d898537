/*
 * Concrete Epoxy model for a rich-user row, adding Epoxy's generated-model plumbing on top of
 * RichUserBaseModel. The RichUserModelBuilder setters and their short-named aliases record a
 * mutation before writing a field. The pre-bind and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so a change made after the model was added to a
 * controller, or during bind, is reported. equals and hashCode cover the displayed fields and the
 * click action, and Epoxy's diffing uses them to decide whether a row must rebind.
 */
package app.party.rank.load;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class RichUserEpoxyModel
  extends RichUserBaseModel
  implements GeneratedModel, RichUserModelBuilder {

    /**
     * equals compares these four listeners only by whether each is null, never by identity.
     */
    public OnModelBoundListener<RichUserEpoxyModel, RichUserHolder> visibilityListener;
    public OnModelUnboundListener<RichUserEpoxyModel, RichUserHolder> visibilityStateListener;
    public OnModelVisibilityStateChangedListener<RichUserEpoxyModel, RichUserHolder> boundListener;
    public OnModelVisibilityChangedListener<RichUserEpoxyModel, RichUserHolder> unboundListener;

    @Override
    public RichUserHolder createNewHolder(ViewParent parent) {
      // Returns a new, empty holder on each call; Epoxy hands it the item view afterwards.
      return (new RichUserHolder());
    }

    /**
     * Passes the bind-call message and the position to validateStateHasNotChangedSinceAdded.
     */
    @Override
    public void handlePostBind(	Object object, int position) {
      RichUserHolder holder = (RichUserHolder) object;
      // hashCode includes every displayed field, so a setter run inside bind changes it and makes
      // this check fail.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(RichUserHolder object) {
      // Nothing is released here; the next bind replaces the click listener.
      RichUserHolder holder = object;
    }

    /**
     * Passes the added-versus-bound message and the position to validateStateHasNotChangedSinceAdded.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
      RichUserHolder richHolder = (RichUserHolder) object;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RichUserModelBuilder setIds(Number[] ids) {
      // Forwards to Epoxy's id(Number...), which combines the numbers into one id. Returns this so
      // calls can be chained.
      super.id(ids);
      return this;
    }

    @Override
    public void addTo(EpoxyController controller) {

      super.addTo(controller);
      // The order matters: the model is added first, and then addWithDebugValidation takes the
      // baseline that the bind hooks later compare against.
      this.addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
      super.id(id);
      return this;
    }

    @Override
    public String toString() {


       StringBuilder builder = MessageUtils.newBuilderFromString("RichUserEpoxyModel_{");

      builder.append(String.valueOf("numberOrder=" + this.numberOrder));
      builder.append(", ");
      builder.append(String.valueOf("avatarUrl=" + this.avatarUrl));
      builder.append(", ");
      builder.append(String.valueOf("nickname=" + this.nickname));
      builder.append(", ");
      builder.append(String.valueOf("manOrNot=" + this.manOrNot));
      builder.append(", ");
      builder.append(String.valueOf("age=" + this.age));
      builder.append(", ");
      builder.append(String.valueOf("richValue=" + this.richValue));
      builder.append("}");
      // The base model's own description follows the closing brace. The click action is not
      // printed.
      builder.append(super.toString());

      return builder.toString();

    }

    @Override
    public int hashCode() {

        // Seeds the hash with the base model's hash, so Epoxy's id and layout already count.
        int result = super.hashCode();
        // The listeners add nothing to the hash
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;


        // Standard chain with multiplier 31; the field order fixes the resulting value.
        result = 31 * result + this.numberOrder;

        result = 31 * result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = 31 * result + (this.nickname != null ? this.nickname.hashCode() : 0);
        // true counts as 1 and false counts as 0.
        result = 31 * result + (this.manOrNot ? 1 : 0);
        result = 31 * result + this.age;
        result = 31 * result + this.richValue;
        result = 31 * result + (this.onClickAction != null ? this.onClickAction.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {


        // Checks the same fields as hashCode, plus listener presence, so two models equal here
        // also hash alike, provided the base class keeps that rule.
        if(this == other) {
            return true;
        } else if(!(other instanceof RichUserEpoxyModel)) {
            return false;
        } else if(!super.equals(other)) {
            return false;
        } else {
            RichUserEpoxyModel that = (RichUserEpoxyModel)other;
            // A listener set on only one of the two models makes them unequal.
            if((this.visibilityListener == null) != (that.visibilityListener == null)) {
                return false;
            } else if((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
                return false;
            } else if((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if(this.numberOrder != that.numberOrder) {
                return false;
            } else {
                // Null-safe comparison: two nulls match, and one null against a non-null does not.
                // nickname below follows the same pattern.
                if(this.avatarUrl != null) {
                    if(!this.avatarUrl.equals(that.avatarUrl)) {
                        return false;
                    }
                } else if(that.avatarUrl != null) {
                    return false;
                }

                if(this.nickname != null) {
                    if(!this.nickname.equals(that.nickname)) {
                        return false;
                    }
                } else if(that.nickname != null) {
                    return false;
                }

                if(this.manOrNot != that.manOrNot) {
                    return false;
                } else if(this.age != that.age) {
                    return false;
                } else if(this.richValue != that.richValue) {
                    return false;
                } else {
                    // A lambda without its own equals compares by identity, so building a new
                    // action object each time makes otherwise identical models unequal.
                    if(this.onClickAction != null) {
                        if(!this.onClickAction.equals(that.onClickAction)) {
                            return false;
                        }
                    } else if(that.onClickAction != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }


    @Override
    public RichUserModelBuilder setNumberOrder(int numberOrder) {
      // Every setter calls onMutation() before assigning. New setters should keep that order.
      this.onMutation();
      this.numberOrder = numberOrder;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setAvatarUrl(String avatarUrl) {
      this.onMutation();
      // The null check runs after onMutation, so a null argument still records a mutation before
      // it throws. The "<set-?>" name appears only in the exception message.
      Intrinsics.checkNotNullParameter(avatarUrl, "<set-?>");
      this.avatarUrl = avatarUrl;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setNickname(String nickname) {
      this.onMutation();
      Intrinsics.checkNotNullParameter(nickname, "<set-?>");
      this.nickname = nickname;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setManOrNot(boolean manOrNot) {
      this.onMutation();
      this.manOrNot = manOrNot;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setAge(int age) {
      this.onMutation();
      this.age = age;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setRichValue(int richValue) {
      this.onMutation();
      this.richValue = richValue;
      return (RichUserModelBuilder)this;
    }

    @Override
    public RichUserModelBuilder setOnClick(Function0 onClickAction) {
      this.onMutation();
      // Unlike the string setters, this one accepts null, and the click listener then does
      // nothing.
      this.onClickAction = onClickAction;
      return (RichUserModelBuilder)this;
    }

    // The setters under the names RichController calls them by.
    public RichUserEpoxyModel numberOrder(int v) { setNumberOrder(v); return this; }
    public RichUserEpoxyModel nickname(String v) { setNickname(v); return this; }
    public RichUserEpoxyModel avatarUrl(String v) { setAvatarUrl(v); return this; }
    /**
     * Each alias calls its setter, so the mutation check still applies, and it returns the
     * concrete type so chains keep it.
     */
    public RichUserEpoxyModel isManOrNot(boolean v) { setManOrNot(v); return this; }
    public RichUserEpoxyModel age(int v) { setAge(v); return this; }
    public RichUserEpoxyModel richValue(int v) { setRichValue(v); return this; }
    public RichUserEpoxyModel onClick(Function0 v) { setOnClick(v); return this; }
}
