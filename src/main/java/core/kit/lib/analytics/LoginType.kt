package core.kit.lib.analytics

/** How the user signed in, as the login events report it. */
enum class LoginType { Mobile, MobQuick, WeChat }
