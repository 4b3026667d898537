package common.core.base.track

/** The event tracker under the package the video player's error reports import. */
typealias EventTracker = pub.fury.stats.report.event.EventTracker
