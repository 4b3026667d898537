package core.base.data.stats

/** Where a gift panel opens (the giftModal route's panel_type names one). */
enum class SourceType { UserDetail, Session, Party }

/** The app's event tracking under the gift panel's import. */
typealias EventTracker = pub.fury.stats.report.event.EventTracker
