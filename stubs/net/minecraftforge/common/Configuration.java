/*
 * Stand-in for Forge's Configuration (Minecraft 1.6.4). The file is plain text a person can edit:
 * each key as "# comment" and then "category.key=value".
 */
package net.minecraftforge.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class Configuration {
    private final File file;
    private final Properties values = new Properties();
    private final Map<String, String> entries = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        values.clear();
        changed = false;
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category + "." + key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category + "." + key, String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category + "." + key, String.valueOf(defaultValue), comment);
    }

    /** A key missing from the file takes the default and counts as a change. */
    private Property get(String name, String defaultValue, String comment) {
        String value = values.getProperty(name);
        if (value == null) {
            value = defaultValue;
            changed = true;
        }
        entries.put(name, "# " + comment + System.lineSeparator() + name + "=" + value);
        return new Property(value.trim(), defaultValue);
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Writes only the keys asked for through get since this object was made, so a key in the file
     * that no call requested is dropped; Forge's real Configuration keeps what it loaded.
     */
    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (String entry : entries.values())
                out.println(entry);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /** One value as written; a value that does not parse gives the default instead. */
    public static class Property {
        private final String value;
        private final String defaultValue;

        Property(String value, String defaultValue) {
            this.value = value;
            this.defaultValue = defaultValue;
        }

        public boolean getBoolean(boolean defaultValue) {
            return value.equalsIgnoreCase("true") || !value.equalsIgnoreCase("false") && defaultValue;
        }

        public int getInt() {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return Integer.parseInt(defaultValue);
            }
        }

        public double getDouble(double defaultValue) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }
}
