/*
 * Click listener that ignores the clicked view and calls NewFeedsPage.openPhotoPicker on the page
 * it was built with.
 */
package app.discover.feeds;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final NewFeedsPage page;

    public ButtonClickListener(NewFeedsPage newFeedsPage) {
        this.page = newFeedsPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NewFeedsPage.openPhotoPicker(this.page);
    }
}
