/*
 * Holds the process-wide application instance, a key-value file in the app's private files
 * directory, and a list of live activities. The static instance is set in onCreate, so gainContext
 * and getPreferences work only after that. Every property call reads the whole file again and
 * every change rewrites it, so there is no in-memory copy to keep in step. Activities join the
 * list when created and leave it when destroyed, which lets removeAll close every screen at once.
 */
package com.dravotor.property.customer.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Application基类：配置文件、偏好设置和打开的Activity
 */
public class BaseApplication extends Application {

    private static final String CONFIG_FILE = "config.properties";

    private static BaseApplication context;

    private final List<Activity> activities = new ArrayList<Activity>();

    public static BaseApplication gainContext() {
        return context;
    }

    public static SharedPreferences getPreferences(String prefName) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void apply(SharedPreferences.Editor editor) {
        // This is the standard SharedPreferences apply: in-memory values change at once, the disk
        // write happens in the background, and no result is reported.
        editor.apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The image loader is set up before any activity is created, so screens can load images
        // right away.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private File configFile() {
        return new File(getFilesDir(), CONFIG_FILE);
    }

    /**
     * Returns an empty set when the file is missing or cannot be read, so callers never get null.
     */
    private Properties loadProperties() {
        Properties props = new Properties();
        File file = configFile();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (Exception e) {
                // an unreadable file counts as empty
            }
        }
        return props;
    }

    private void saveProperties(Properties props) {
        try (FileOutputStream out = new FileOutputStream(configFile())) {
            props.store(out, null);
        } catch (Exception e) {
            // nothing saved
        }
    }

    public String getProperty(String key) {
        return loadProperties().getProperty(key);
    }

    public void setProperties(Properties ps) {
        // Read, merge, write: keys in ps replace stored values of the same name, and all other
        // stored keys are kept.
        Properties props = loadProperties();
        props.putAll(ps);
        saveProperties(props);
    }

    public void removeProperty(String... keys) {
        Properties props = loadProperties();
        // Keys that are not present are ignored, and the file is rewritten even when nothing was
        // removed.
        for (String key : keys) {
            props.remove(key);
        }
        saveProperties(props);
    }

    /**
     * 关闭所有打开的Activity
     */
    public void removeAll() {
        // Loops over a copy so the list can change while activities are being finished. Activities
        // that are already finishing are left alone.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once rather than waiting for each onActivityDestroyed, so later
        // callbacks find nothing to remove.
        activities.clear();
    }

    public void exit() {
        removeAll();
    }

    public boolean isLogin() {
        return false;
    }
}
