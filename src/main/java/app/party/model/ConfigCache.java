/*
 * Two static, mutable ACL config slots, independent of ConfigHolder.Default's fields of the same
 * types.
 */
package app.party.model;

import pub.fury.platform.conf.AclFuncAvailableLevelInfo;
import pub.fury.platform.conf.AclInfo;

public final class ConfigCache {
    public static AclInfo aclInfo;
    public static AclFuncAvailableLevelInfo aclFuncAvailableLevelInfo;
}
