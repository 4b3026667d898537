package app.drawable.viewholder

import app.base.epoxy.KotlinEpoxyHolder

/** The Epoxy row holder of the earnings lists under the name they extend: views found by id on first use. */
abstract class BaseViewHolder : KotlinEpoxyHolder()
