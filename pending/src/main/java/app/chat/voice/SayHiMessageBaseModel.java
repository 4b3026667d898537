package app.chat.voice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import e.b.a.t;

/**
 * Row binding shared by the say-hi message models. Every field is written to the holder's views on
 * each bind.
 */
public abstract class SayHiMessageBaseModel extends t<TextEditViewHolder> {
    public boolean auditPass = false;
    public boolean auditReject = false;
    public boolean auditing;
    public String avatarUrl = "";
    public String content = "";
    public h0.t.c.a<h0.m> contentClickCallback;
    public h0.t.c.a<h0.m> editClickCallback;
    public boolean editStatus;
    public int position;
    public String timeTitle = "";

    @Override
    public void E(TextEditViewHolder holder) {
        String status;
        int i;
        // Each holder view is checked before use. An unset one ends in throw null instead of being
        // skipped.
        h0.t.d.k.e(holder, "holder");
        TextView timeDesc = holder.timeDesc;
        if (timeDesc == null) {
            h0.t.d.k.l("timeDesc");
            throw null;
        }
        // An empty timeTitle makes the header GONE (8), so it takes no space.
        timeDesc.setVisibility(this.timeTitle.length() > 0 ? 0 : 8);
        timeDesc.setText(this.timeTitle);
        ImageView avatar = holder.avatar;
        if (avatar == null) {
            h0.t.d.k.l("avatar");
            throw null;
        }
        e.f.a.d.m.I0(avatar).w(this.avatarUrl).e().N(avatar);
        TextView noNumber = holder.noNumber;
        if (noNumber == null) {
            h0.t.d.k.l("noNumber");
            throw null;
        }
        // position is shown as given, e.g. 3 shows "3", with no offset added.
        noNumber.setText(String.valueOf(this.position));
        TextView contentText = holder.contentText;
        if (contentText == null) {
            h0.t.d.k.l("contentText");
            throw null;
        }
        contentText.setText(this.content);
        TextView auditingStatus = holder.auditingStatus;
        if (auditingStatus == null) {
            h0.t.d.k.l("auditingStatus");
            throw null;
        }
        // auditing wins over auditReject when both are set. auditPass is never read here, and with
        // neither flag the label is INVISIBLE (4) and keeps its space.
        if (this.auditing) {
            auditingStatus.setVisibility(0);
            Context context = auditingStatus.getContext();
            h0.t.d.k.d(context, "this.context");
            auditingStatus.setTextColor(context.getResources().getColor(2131099722));
            status = "审核中";
        } else if (this.auditReject) {
            Context context = auditingStatus.getContext();
            h0.t.d.k.d(context, "this.context");
            auditingStatus.setTextColor(context.getResources().getColor(2131099720));
            auditingStatus.setVisibility(0);
            status = "已拒审";
        } else {
            auditingStatus.setVisibility(4);
            status = "";
        }
        auditingStatus.setText(status);
        View btnEdit = holder.btnEdit;
        if (btnEdit == null) {
            h0.t.d.k.l("btnEdit");
            throw null;
        }
        // The edit button is GONE unless editStatus is set.
        if (this.editStatus) {
            i = 0;
        } else {
            i = 8;
        }
        btnEdit.setVisibility(i);
        // New listeners are made on every bind. They read this model when clicked and block repeat
        // clicks for 500 ms.
        btnEdit.setOnClickListener(new EditButtonClickListener(btnEdit, true, btnEdit, 500, this));
        View contentView = holder.contentView;
        if (contentView == null) {
            h0.t.d.k.l("contentView");
            throw null;
        }
        contentView.setOnClickListener(new ContentClickListener(contentView, true, contentView, 500, this));
    }

    @Override
    public int H() {
        return 2131558702;
    }
}
