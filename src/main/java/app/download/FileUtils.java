/*
 * Helpers for local storage: deleting a file or directory tree, reading free space on a volume,
 * and totalling the bytes under a directory.
 */
package app.download;

import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    static final DecimalFormat f02 = new DecimalFormat("#0");
    static final DecimalFormat f1 = new DecimalFormat("#0.#");


    /**
     * Deletes children depth-first and then the directory itself, because a non-empty directory
     * can't be deleted. It stops at the first child that fails, so part of the tree may already be
     * gone. Null or nonexistent input returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteRecursively(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }

                }
            }
            // Also reached when list() returns null, so an unlistable directory is still tried
            // directly.
            return dir.delete();
        }
        if (dir != null && dir.isFile()) {
            return dir.delete();
        }

        return false;
    }


    /**
     * Free bytes equal available blocks times block size, e.g. 1000 blocks of 4096 bytes give
     * 4,096,000.
     */
    public static long availableSpace(File path) {
        StatFs stat = new StatFs(path.getPath());
        long blockSize = (long)stat.getBlockSize();
        long availableBlocks = (long)stat.getAvailableBlocks();
        // Both factors are widened to long first, so the product can't overflow int on large
        // volumes.
        return availableBlocks * blockSize;
    }


    /**
     * Sums regular file lengths recursively. It returns 0 for null or an unlistable folder, and
     * entries that are neither file nor directory add nothing.
     */
    public static long directorySize(File folder) {
        long length = 0L;
        if (folder == null) {
            return 0L;
        } else if (folder.listFiles() == null) {
            return 0L;
        } else {
            File[] files;
            int count = (files = folder.listFiles()).length;
            for (int i = 0; i < count; ++i) {
                File file = files[i];
                if (file != null && file.isDirectory()) {
                    length += directorySize(file);
                } else if (file != null && file.isFile()) {
                    length += file.length();
                }
            }
            return length;
        }
    }


}
