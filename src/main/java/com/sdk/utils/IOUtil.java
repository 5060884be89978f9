/*
 * File helpers built on one 8 KB stream-copy loop: copying a single file, copying and deleting
 * directory trees recursively, and zipping a tree. Every stream opened here is closed in a finally
 * block. Exceptions reach the caller, except in deleteFile, which ignores failed deletes.
 */
package com.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class IOUtil {

    public static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The output stream is opened inside the input's try block, so the input is still
            // closed if creating the output throws.
            OutputStream out = new FileOutputStream(to);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Copies a directory tree; a missing source copies nothing.
     */
    public static void copyDir(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // listFiles returns null when from is not a directory or cannot be read, so a plain file
        // given as the source also copies nothing.
        if (files == null) {
            return;
        }
        // The result of mkdirs is not checked; if it fails, the first child's FileOutputStream
        // throws instead. An empty source still creates the target folder.
        to.mkdirs();
        for (File file : files) {
            if (file.isDirectory()) {
                copyDir(file, new File(to, file.getName()));
            } else {
                copyFile(file, new File(to, file.getName()));
            }
        }
    }

    public static void deleteFile(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory; every
        // return value is ignored, so anything left behind goes unreported.
        file.delete();
    }

    /**
     * Zips the files under dir, with paths relative to dir.
     */
    public static void zipFile(File dir, File target) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target));
        try {
            zip(dir, "", zip);
        } finally {
            zip.close();
        }
    }

    private static void zip(File file, String path, ZipOutputStream zip) throws IOException {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Directories add a trailing slash to the prefix. For example, dir/a/b.txt becomes
                // the entry a/b.txt. An empty directory writes no entry at all.
                zip(child, path + child.getName() + (child.isDirectory() ? "/" : ""), zip);
            }
            return;
        }
        // Reached only when listFiles returned null, that is, for a plain file, so path holds its
        // name relative to the zipped folder.
        zip.putNextEntry(new ZipEntry(path));
        InputStream in = new FileInputStream(file);
        try {
            copy(in, zip);
        } finally {
            in.close();
        }
        zip.closeEntry();
    }

    /**
     * Neither stream is closed here; the callers own both.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
