package app.chat.message.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

/**
 * Holds no view references, so binding keeps nothing from the view.
 */
public final class PlaceholderHolder extends EpoxyHolder {
    @Override
    public void bindView(View view) {
        // No views to look up.
    }
}
