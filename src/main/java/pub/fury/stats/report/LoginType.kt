package pub.fury.stats.report

/** How the user signed in (reported with the login events). */
enum class LoginType { Mobile, MobQuick, WeChat }
