package app.navigation

/** The look a dialog asks for (PartyUserDialog2: Light). */
enum class ThemeStyle { Light }
