package app.base.core.ui.detail.level

import com.garrerix.android.R

/**
 * The two level kinds a user has: [value] is the key the level rank route takes ("type"); LevelView draws the badge with
 * [iconRes], [prefix] + level, and a card colour blended from [startColor] (level 1) to [endColor] (level 50).
 */
enum class LevelKindType(
    @JvmField val value: String,
    @JvmField val iconRes: Int,
    @JvmField val prefix: String,
    @JvmField val startColor: Int,
    @JvmField val endColor: Int,
) {
    Wealth("wealth", R.drawable.ic_level_wealth, "财富", 0xFFB74D, 0xD84315),
    Charm("charm", R.drawable.ic_level_charm, "魅力", 0xF48FB1, 0xAD1457);

    companion object {
        /** The kind of a route's "type" argument; an unknown or missing one is Wealth. */
        @JvmStatic
        fun of(value: String?): LevelKindType = values().firstOrNull { it.value == value } ?: Wealth
    }
}
