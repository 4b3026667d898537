/*
 * Holds one mutable static Android Configuration shared across the process.
 */
package app.home;

import android.content.res.Configuration;

public final class ConfigurationHolder {
    public static Configuration configuration;
}
