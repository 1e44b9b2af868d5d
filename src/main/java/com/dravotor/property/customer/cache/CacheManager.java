/*
 * Stores and loads serializable objects as files in the app's cache directory, one file per key,
 * with the key used as the file name. Saving overwrites any earlier file for that key and reports
 * failure as false. Reading reports a missing file, a null context or key, or any read or cast
 * failure as null.
 */
package com.dravotor.property.customer.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 数据缓存：序列化对象保存在应用的缓存目录
 */
public class CacheManager {

    private static File cacheFile(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }

    public static boolean saveObject(Context context, Serializable ser, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile(context, key)))) {
            out.writeObject(ser);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Serializable readObject(Context context, String key) {
        if (!isExistDataCache(context, key)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(cacheFile(context, key)))) {
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isExistDataCache(Context context, String key) {
        // Checked before a stream is opened, so a missing entry returns null without an exception.
        return context != null && key != null && cacheFile(context, key).exists();
    }
}
