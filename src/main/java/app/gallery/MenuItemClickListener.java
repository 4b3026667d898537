/*
 * Click handler that selects its CustomMenuItem in a CusBottomBar. The clicked view is ignored, so
 * the item bound at construction is always the one selected.
 */
package app.gallery;

import android.view.View;

import com.garrerix.android.widget.CusBottomBar;
import com.garrerix.android.widget.CustomMenuItem;

public final class MenuItemClickListener implements View.OnClickListener {
    public final CusBottomBar bottomBar;
    public final CustomMenuItem menuItem;

    public MenuItemClickListener(CustomMenuItem customMenuItem, CusBottomBar cusBottomBar) {
        this.menuItem = customMenuItem;
        this.bottomBar = cusBottomBar;
    }

    @Override
    public final void onClick(View view) {
        this.bottomBar.setSelectItem(this.menuItem);
    }
}
