/*
 * Fluent setters for a property item model's checked state, ids, click callback and title; each
 * setter returns the builder so calls can be chained.
 */
package app.profile.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PropertyItemModelBuilder {
    PropertyItemModelBuilder setChecked(boolean z);

    PropertyItemModelBuilder setIds(Number... numberArr);

    PropertyItemModelBuilder setOnClick(Function0<Unit> function0);

    PropertyItemModelBuilder setTitle(String str);
}
