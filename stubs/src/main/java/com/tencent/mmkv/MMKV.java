package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent MMKV (a key-value store that ships only Android native code). Each MMKV id keeps its values in
 * the app's SharedPreferences file "mmkv_&lt;id&gt;"; writes are committed at once, as MMKV writes at once. Like MMKV it
 * is both the SharedPreferences and its Editor. Only the members the app calls, plus the interfaces' own.
 */
public final class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(application().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    /** The running Application, as the framework knows it (MMKV is used without an initialize call here). */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public byte[] getBytes(String key, byte[] defaultValue) {
        String value = prefs.getString(key, null);
        // Bytes are kept as Base64 text in the preferences, so getString on the same key reads
        // that text; MMKV stores raw bytes.
        return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
    }

    public MMKV putBytes(String key, byte[] value) {
        return putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public void clearAll() {
        clear();
    }

    /**
     * Returns the backing preferences' map, where MMKV throws UnsupportedOperationException.
     */
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are registered on the backing preferences here, while MMKV throws
     * UnsupportedOperationException for both calls.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    @Override public MMKV putString(String key, String value) { prefs.edit().putString(key, value).commit(); return this; }
    @Override public MMKV putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).commit(); return this; }
    @Override public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); return this; }
    @Override public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); return this; }
    @Override public MMKV putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }
    @Override public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); return this; }
    @Override public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }
    @Override public MMKV clear() { prefs.edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
