/*
 * Makes sure a directory path exists, creating missing parent folders, and reports whether the
 * path can be used as a directory; a plain file at that path gives false.
 */
package com.dravotor.property.customer.tools;

import java.io.File;

/**
 * 文件工具
 */
public class ToolFile {

    /**
     * 判断文件夹是否存在，不存在则创建
     */
    public static boolean isFolderExists(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}
