/*
 * Acts as the global configuration store. ConfigHolder itself declares no methods, and its nested
 * Default singleton, exposed as DEFAULT, carries one public static field per config section.
 * Callers read and write the fields directly on the class, so each process holds a single shared
 * copy of each section. INSTANCE and DEFAULT only serve callers that need a ConfigHolder value.
 */
package app.party.model;

import pub.fury.platform.conf.AclFuncAvailableLevelInfo;
import pub.fury.platform.conf.AclInfo;
import pub.fury.platform.conf.Announcements;
import pub.fury.platform.conf.AppConfig;
import pub.fury.platform.conf.ConnectionInfo;
import pub.fury.platform.conf.ExtraInfo;
import pub.fury.platform.conf.NotifyConf;
import pub.fury.platform.conf.Official;
import pub.fury.platform.conf.ParamConf;
import pub.fury.platform.conf.Permissions;
import pub.fury.platform.conf.ShopConf;
import pub.fury.platform.conf.ThirdPlatform;
import pub.fury.platform.conf.UserConfig;

public interface ConfigHolder {
    public static final Default DEFAULT = Default.INSTANCE;

    public static final class Default implements ConfigHolder {
        /**
         * Every field here starts null, so readers must handle null until the section has been
         * set.
         */
        public static AppConfig appConfig;
        public static UserConfig userConfig;
        public static ShopConf shopConf;
        public static Permissions permissions;
        public static Official official;
        public static ExtraInfo extraInfo;
        public static Announcements announcements;
        public static NotifyConf notifyConf;
        public static ParamConf paramConf;
        public static ThirdPlatform thirdPlatform;
        /**
         * Separate from ConfigHolder.Default.aclInfo, so setting one leaves the other unchanged.
         */
        public static AclInfo aclInfo;
        public static AclFuncAvailableLevelInfo aclFuncAvailableLevelInfo;
        public static ConnectionInfo connectionInfo;
        /**
         * INSTANCE is created when Default is initialized, and DEFAULT on the interface refers to
         * that same object.
         */
        public static final Default INSTANCE = new Default();
    }
}
