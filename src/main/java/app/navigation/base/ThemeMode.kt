package app.navigation.base

/** The look of a page, for the status bar drawn over it. */
enum class ThemeMode { Light, Dark }
