/*
 * Opens the report fragment's image picker on every click of the view it is attached to, whichever
 * view that is.
 */
package app.user.detail;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportUserFragment owner;

    public ReportClickListener(ReportUserFragment reportUserFragment) {
        this.owner = reportUserFragment;
    }

    @Override
    public final void onClick(View view) {
        ReportUserFragment.openImagePicker(this.owner);
    }
}
