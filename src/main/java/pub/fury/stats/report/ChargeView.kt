package pub.fury.stats.report

/** What a charge page sells (reported with the view_charge event). */
enum class SnType { Coin, Vip }

/** How a charge page shows: a dialog over the screen or a page of its own. */
enum class PageType { Dialog, Page }
