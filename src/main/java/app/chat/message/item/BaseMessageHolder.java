/*
 * Keeps a reference to the row's root view. bindView stores it before the inherited binding runs,
 * so subclasses and models can reach it through getItemView.
 */
package app.chat.message.item;

import android.view.View;

import app.base.epoxy.KotlinEpoxyHolder;

public abstract class BaseMessageHolder extends KotlinEpoxyHolder {
    public View itemView;

    public final View getItemView() {
        return this.itemView;
    }

    public final void setItemView(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public void bindView(View view) {
        this.itemView = view;
        super.bindView(view);
    }
}
