/*
 * Epoxy model for a picture message row built on PictureMessageModel. addTo copies thumbnailUrl
 * into avatarUrl2, height into imageHeight and width into imageWidth, so those copies are what
 * equals, hashCode and toString see. equals and hashCode let Epoxy decide whether to rebind a row;
 * unlike the generated listener fields, which count only by presence, every row callback is
 * compared by equals. message changes the text through onMutation, and the bind hooks check that
 * nothing changed after the model was added.
 */
package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ImageModel
        extends PictureMessageModel
        implements GeneratedModel,
        OnBoundListener {


    /**
     * Generated listeners take part in equals and hashCode only as set or unset.
     */
    public OnModelBoundListener<ImageModel, PictureMessageModel.PictureMessageHolder> bindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ImageModel, PictureMessageModel.PictureMessageHolder> unbindListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ImageModel, PictureMessageModel.PictureMessageHolder> visibilityChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ImageModel, PictureMessageModel.PictureMessageHolder> visibilityStateChangedListener_epoxyGeneratedModel;

    public ImageModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // These copies come before addWithDebugValidation records the model's state; if the source
        // fields change after addTo, the stored copies keep their old values until the next addTo.
        avatarUrl2 = thumbnailUrl;
        imageHeight = height;
        imageWidth = width;
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }


    @Override
    public EpoxyModel id(long j) {
        // Returns this as EpoxyModel; withId returns the same instance as OnBoundListener for
        // chaining.
        super.id(j);
        return this;
    }


    @Override
    public boolean isMine() {
        // A row counts as the user's own only when isMe is set.
        return isMe;
    }



    @Override
    public PictureMessageModel.PictureMessageHolder createNewHolder(ViewParent viewParent) {
        return new PictureMessageModel.PictureMessageHolder();
    }

    @Override
    public void unbind(PictureMessageModel.PictureMessageHolder holder) {
        // Unbinding releases nothing; the holder is only aliased.
        PictureMessageModel.PictureMessageHolder pictureMessageHolder = holder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ImageModel imageModel = (ImageModel) obj;
        if ((this.bindListener_epoxyGeneratedModel == null) != (imageModel.bindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.unbindListener_epoxyGeneratedModel == null) != (imageModel.unbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null) != (imageModel.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener_epoxyGeneratedModel == null) != (imageModel.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        String str = this.avatarUrl2;
        // Strings are compared null-safely: two nulls match, null and non-null do not.
        if (str == null ? imageModel.avatarUrl2 != null : !str.equals(imageModel.avatarUrl2)) {
            return false;
        }
        // Width and height are compared as exact ints, so a one-pixel change makes the models
        // unequal and the row is rebound.
        if (this.imageWidth != imageModel.imageWidth) {
            return false;
        }
        if (this.imageHeight != imageModel.imageHeight) {
            return false;
        }
        if (this.showUserInfo != imageModel.showUserInfo) {
            return false;
        }
        if (this.isMe != imageModel.isMe) {
            return false;
        }
        if (this.isVip != imageModel.isVip) {
            return false;
        }
        String str3 = this.nickname;
        if (str3 == null ? imageModel.nickname != null : !str3.equals(imageModel.nickname)) {
            return false;
        }
        if (this.sex != imageModel.sex) {
            return false;
        }
        if (this.age != imageModel.age) {
            return false;
        }
        if (this.showAuthIcon != imageModel.showAuthIcon) {
            return false;
        }
        if (this.showSendFail != imageModel.showSendFail) {
            return false;
        }
        if (((this.sendFailAction == null) != (imageModel.sendFailAction == null))) {
            return false;
        }
        String str4 = this.avatarUrl;
        if (str4 == null ? imageModel.avatarUrl != null : !str4.equals(imageModel.avatarUrl)) {
            return false;
        }
        // Callbacks are compared with equals, so a fresh lambda on each build makes the models
        // unequal and the row is rebound even if nothing shown changed.
        if (this.onAvatarClick == null ? imageModel.onAvatarClick != null : !this.onAvatarClick.equals(imageModel.onAvatarClick)) {
            return false;
        }
        if (this.onAvatarLongClick == null ? imageModel.onAvatarLongClick != null : !this.onAvatarLongClick.equals(imageModel.onAvatarLongClick)) {
            return false;
        }
        if (this.onItemLongClick == null ? imageModel.onItemLongClick != null : !this.onItemLongClick.equals(imageModel.onItemLongClick)) {
            return false;
        }
        if (this.onItemClick == null ? imageModel.onItemClick != null : !this.onItemClick.equals(imageModel.onItemClick)) {
            return false;
        }
        return true;
    }

    public OnBoundListener withId(long j) {
        super.id(j);
        return this;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-31 fold as equals: listener presence and booleans add 0 or 1, strings
        // add their hash or 0 for null, ints add their value.
        int super_hashCode = ((((super.hashCode() * 31) + (this.bindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.unbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int i = (((super_hashCode + (this.visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        String str = this.avatarUrl2;
        // For example, models equal except for width 100 versus 101 differ by 1 at that step, and
        // the gap is multiplied by 31 at every later step.
        int hashCode = ((((((i + (str != null ? str.hashCode() : 0)) * 31 + this.imageWidth) * 31 + this.imageHeight) * 31 + (this.showUserInfo ? 1 : 0)) * 31 + (this.isMe ? 1 : 0)) * 31 + (this.isVip ? 1 : 0)) * 31;
        String str3 = this.nickname;
        int hashCode3 = ((((((hashCode + (str3 != null ? str3.hashCode() : 0)) * 31 + this.sex) * 31 + this.age) * 31 + (this.showAuthIcon ? 1 : 0)) * 31 + (this.showSendFail ? 1 : 0)) * 31 + (this.sendFailAction != null ? 1 : 0)) * 31;
        String str4 = this.avatarUrl;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        // Callbacks contribute their own hashCode, matching the equals checks on them.
        int hashCode5 = (hashCode4 + (this.onAvatarClick != null ? this.onAvatarClick.hashCode() : 0)) * 31;
        int hashCode6 = (hashCode5 + (this.onAvatarLongClick != null ? this.onAvatarLongClick.hashCode() : 0)) * 31;
        int hashCode7 = (hashCode6 + (this.onItemLongClick != null ? this.onItemLongClick.hashCode() : 0)) * 31;
        return hashCode7 + (this.onItemClick != null ? this.onItemClick.hashCode() : 0);
    }

    public OnBoundListener message(String str) {
        // onMutation runs first so Epoxy can reject the change if the model is already added and
        // frozen; the text is set only after that check passes.
        onMutation();
        super.setMessage(str);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        PictureMessageModel.PictureMessageHolder pictureMessageHolder = (PictureMessageModel.PictureMessageHolder) obj;
        // After binding, fails if the bind call changed the state recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        // Lists the displayed fields, then appends the superclass description.
        return "TTUIImage_{message=" + this.avatarUrl2 + ", imgHeight=" + this.imageWidth + ", imgWidth=" + this.imageHeight + ", showTitleOrNot=" + this.showUserInfo + ", isMe=" + this
                .isMe + ", vip=" + this.isVip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + ", showSendFail=" + this
                .showSendFail + ", avatarUrl=" + this.avatarUrl + "}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        PictureMessageModel.PictureMessageHolder pictureMessageHolder = (PictureMessageModel.PictureMessageHolder) obj;
        // Before binding, fails if the model changed after being added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
