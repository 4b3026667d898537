package app.chat.message3

/** The message list's spacing under the name the party list gives it (`MessagesDeco(0, 1)` = 8 dp). */
typealias MessagesDeco = SpacingDecoration
