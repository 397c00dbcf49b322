/*
 * Holds the settings for one database: its name, raw suffix, sdcard flag, version and update
 * listener. Builder.build derives the final name. An empty name falls back to the default base,
 * "sdcard_" is put in front when sdcard is set, and "_" plus the MD5 string of a non-empty suffix
 * is added at the end. For example, name null, sdcard true and suffix "7" give
 * "sdcard_gamebible_db_" followed by the hash of "7".
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.utils.HashUtil;

public class DbConfig2 {

    /**
     * This is the derived name, not the name given to the builder.
     */
    private String name;

    /**
     * The suffix is kept as given, while name carries only its hash.
     */
    private String suffix;

    private boolean sdcard;

    /**
     * Builder has no setter for this, so a built config carries null until setCallback is called.
     */
    private DatabaseUpdates.DatabaseUpdateListener callback;

    private int version;

    public String getName() {
        return name;
    }

    public boolean isSdcard() {
        return sdcard;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getVersion() {
        return version;
    }

    public DatabaseUpdates.DatabaseUpdateListener getCallback() {
        return callback;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSdcard(boolean sdcard) {
        this.sdcard = sdcard;
    }

    public void setCallback(DatabaseUpdates.DatabaseUpdateListener callback) {
        this.callback = callback;
    }

    /**
     * Instances come from Builder.build.
     */
    private DbConfig2() {
    }

    public static final class Builder {

        private String name;

        private String suffix;

        private boolean sdcard;

        private DatabaseUpdates.DatabaseUpdateListener callback;

        /**
         * This version is used when version(int) is never called.
         */
        private int version = 4;

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder suffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder sdcard(boolean sdcard) {
            this.sdcard = sdcard;
            return this;
        }

        public DbConfig2 build() {
            // A null or empty name falls back to the default base name.
            if (TextUtils.isEmpty(name)) {
                name = "gamebible_db";
            }
            // The prefix is added before the suffix hash, so it sits at the start of the name.
            if (sdcard) {
                name = "sdcard_" + name;
            }
            // An empty or null suffix adds nothing, so names with and without an empty suffix are
            // the same.
            if (!TextUtils.isEmpty(suffix)) {
                name = name + "_" + HashUtil.md5String(suffix);
            }


            DbConfig2 config2 = new DbConfig2();
            config2.setName(name);
            config2.setCallback(callback);
            config2.setSuffix(suffix);
            config2.setVersion(version);
            config2.setSdcard(sdcard);

            return config2;
        }
    }

}
