package pub.fury.platform.conf

/**
 * The answer of "config/user" (fetched after login and on profile update notices, kept in
 * ConfigHolder.userConfig). No caller reads a member of it yet.
 */
class UserConfig
