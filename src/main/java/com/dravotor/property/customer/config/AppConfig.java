/*
 * Builds storage paths under a dravotor folder on external storage. The root is read once when the
 * class loads, and every path ends with a separator so a file name can be appended directly.
 */
package com.dravotor.property.customer.config;

import android.os.Environment;

import java.io.File;

/**
 * 应用的存储目录
 */
public class AppConfig {

    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "dravotor" + File.separator;

    public static final String DEFAULT_SAVE_IMAGE_PATH = ROOT + "image" + File.separator;
    public static final String DEFAULT_SAVE_VOICE_PATH = ROOT + "voice" + File.separator;
    public static final String DEFAULT_SAVE_FILE_PATH = ROOT + "file" + File.separator;
    public static final String Temp_IMAGE_PATH = ROOT + "temp" + File.separator + "image" + File.separator;
    public static final String Temp_VOICE_PATH = ROOT + "temp" + File.separator + "voice" + File.separator;
}
