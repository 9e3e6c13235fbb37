/*
 * Wraps one file to upload; the constructor ignores its type, so file stays null until setFile.
 */
package com.norrevo.API;

import java.io.File;

public class FileInfo {
    public enum type {
        FILE
    }

    private File file;

    public FileInfo(type fileType) {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
