/*
 * Holds the crash handler's settings and copies them on edit. Builder.create starts from a copy of
 * the config in force, and each setter changes only that copy and returns the builder for
 * chaining. apply then hands the copy to the handler. Only four settings have getters here.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

import androidx.annotation.DrawableRes;

/**
 * Settings of the crash handler {@link CustomActivityOnCrash}, made with {@link Builder} and put
 * in force by {@link Builder#apply()}.
 */
public class CaocConfig {
    /**
     * Values meant for backgroundMode; the builder stores any int without checking it against
     * these three.
     */
    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    /**
     * Defaults of a config made with new CaocConfig(); create overwrites every one of them from
     * the config in force.
     */
    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Boxed so it can be null, meaning no drawable has been chosen; restartActivityClass is
     * likewise null until set.
     */
    private Integer errorDrawable;
    private Class<? extends Activity> restartActivityClass;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Class<? extends Activity> getRestartActivityClass() {
        return restartActivityClass;
    }

    public static class Builder {
        private CaocConfig config;

        /**
         * Starts from the settings in force.
         */
        public static Builder create() {
            Builder builder = new Builder();
            // Needs a config already in force: a null result would throw on the first field copy.
            CaocConfig current = CustomActivityOnCrash.getConfig();
            // A fresh object, so edits made before apply leave the config in force unchanged.
            CaocConfig config = new CaocConfig();
            config.backgroundMode = current.backgroundMode;
            config.enabled = current.enabled;
            config.showErrorDetails = current.showErrorDetails;
            config.showRestartButton = current.showRestartButton;
            config.trackActivities = current.trackActivities;
            config.minTimeBetweenCrashesMs = current.minTimeBetweenCrashesMs;
            config.errorDrawable = current.errorDrawable;
            config.restartActivityClass = current.restartActivityClass;
            builder.config = config;
            return builder;
        }

        /**
         * What to do on a crash while the app is in the background (BACKGROUND_MODE_*).
         */
        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        /**
         * Whether the handler catches crashes at all.
         */
        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        /**
         * A second crash sooner than this after the last one is not handled again.
         */
        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            // Stored as given; zero or a negative value is not rejected here.
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        /**
         * The activity started after a crash, and by a restart.
         */
        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        public void apply() {
            // Until this runs, nothing set on the builder affects the handler.
            CustomActivityOnCrash.setConfig(config);
        }
    }
}
