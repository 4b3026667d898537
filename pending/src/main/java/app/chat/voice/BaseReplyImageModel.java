package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DensityKt;

/**
 * Row model for one reply image. These fields are what E renders and what the subclass compares in
 * equals and hashCode.
 */
public abstract class BaseReplyImageModel extends e.b.a.t<ReplyImageHolder> {
    public boolean auditPass;
    public boolean auditReject;
    public boolean auditing;
    public boolean auditingStatus;
    public String avatarUrl = "";
    public String contentImageUrl = "";
    public boolean editStatus;
    public int position;
    public String timeTitle = "";


    public h0.t.c.a<h0.m> onContentClick;
    public h0.t.c.a<h0.m> onEditClick;

    @Override
    public int H() {
        return 2131558698;
    }

    @Override
    public void E(ReplyImageHolder holder) {
            h0.t.d.k.e(holder, "holder");
            TextView textView = holder.timeDesc;
            if (textView != null) {
                TextView this_apply = textView;
                int i = 0;
                // An empty timeTitle hides the header (GONE); any text shows it.
                if (this.timeTitle.length() <= 0) {
                    i = 8;
                }
                this_apply.setVisibility(i);
                this_apply.setText(this.timeTitle);
                ImageView imageView = holder.avatar;
                if (imageView != null) {
                    AppUtils.getGlideRequestManager(imageView).load(this.avatarUrl).defaults().N(imageView);
                    TextView textView2 = holder.noNumber;
                    if (textView2 != null) {
                        TextView this_apply2 = textView2;
                        // Shown as-is; position 3 displays "3".
                        this_apply2.setText(String.valueOf(this.position));
                        ImageView imageView2 = holder.contentImage;
                        if (imageView2 != null) {
                            ((e.g.a.j) e.g.a.c.f(imageView2).p(this.contentImageUrl).F(new e.g.a.p.t[]{new e.g.a.p.x.c.i(), new e.g.a.p.x.c.a0_2(DensityKt.dpToPx(4))})).N(imageView2);
                            holder.getEditBtn().setVisibility(this.auditingStatus ? 8 : 0);
                            TextView textView3 = holder.auditingStatusText;
                            if (textView3 != null) {
                                TextView this_apply3 = textView3;
                                // auditPass uses INVISIBLE (4), so the status text keeps its space
                                // in the layout rather than collapsing.
                                this_apply3.setVisibility(this.auditPass ? 4 : 0);
                                // When auditing is false the text shows the rejected label;
                                // auditReject is not read here.
                                this_apply3.setText(this.auditing ? "审核中" : "已拒审");
                                // This runs after the auditingStatus line above, so editStatus
                                // decides the button's final visibility.
                                holder.getEditBtn().setVisibility(this.editStatus ? 0 : 8);
                                View editBtn = holder.getEditBtn();
                                // New debounced listeners are set on every bind, so a recycled
                                // holder calls back into this model rather than one bound earlier.
                                editBtn.setOnClickListener(new EditButtonClickListener(editBtn, true, editBtn, 500, this));
                                View contentView = holder.contentView;
                                contentView.setOnClickListener(new ContentClickListener(contentView, true, contentView, 500, this));
                                return;
                            }
                            h0.t.d.k.l("auditingStatusText");
                            throw null;
                        }
                        h0.t.d.k.l("contentImage");
                        throw null;
                    }
                    h0.t.d.k.l("noNumber");
                    throw null;
                }
                h0.t.d.k.l("avatar");
                throw null;
            }
            h0.t.d.k.l("timeDesc");
            throw null;
        }

}
