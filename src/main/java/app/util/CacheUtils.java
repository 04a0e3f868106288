/*
 * Deletes the contents of the app's internal cache, files and external cache directories, and
 * measures and formats a directory's total size. The clear methods all funnel into one recursive
 * helper that empties a directory but keeps the directory itself. deleteFile is a separate
 * recursive delete driven by a path string, and getFormattedSize chains getFolderSize into
 * formatFileSize.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 清除app缓存
     */
    public static void clearCacheDir(Context context) {
        // /data/data/包名/cache
        File cacheDir = context.getCacheDir();
        clearFilesIn(cacheDir);
    }

    /**
     * 清除app文件目录
     */

    public static void clearFilesDir(Context context) {
        // /data/data/包名/files
        File cacheDir = context.getFilesDir();
        clearFilesIn(cacheDir);
    }

    /**
     * 清除sdcard缓存
     */
    public static void clearExternalCacheDir(Context context) {
        // 判断是否有sdcard
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // /mnt/sdcard/Android/data/包名/cache
            File dir = context.getExternalCacheDir();
            // A null directory is handled by clearFilesIn, which returns immediately.
            clearFilesIn(dir);
        }
    }


    /**
     * 清除指定目录下面的所有内容(子文件与子文件夹)
     */
    public static void clearDirectory(File cacheDir) {
        clearFilesIn(cacheDir);

    }

    /**
     * Deletes every entry under dir but leaves dir itself; null, missing or non-directory
     * arguments return without doing anything.
     */
    private static void clearFilesIn(File dir) {
        if (dir == null) {
            return;
        }

        // 判断下当前是否是文件夹
        if (!dir.exists() || !dir.isDirectory())
            return;

        File[] listFiles = dir.listFiles();
        for (File file : listFiles) {
            // 判断是否是子文件夹
            if (file.isDirectory()) {
                // 如果是子文件夹,删除其下面的文件
                File[] listFiles2 = file.listFiles();
                // Nested folders are emptied first. File.delete returns false,
                // without an exception, on a directory that still has entries.
                for (int i = 0; i < listFiles2.length; i++) {
                    File file2 = listFiles2[i];
                    // Recursing before deleting file2 empties it when it is a directory; for a
                    // plain file the recursive call returns at once and the delete removes it.
                    clearFilesIn(file2);
                    // 删除当前文件
                    file2.delete();
                }
            }
            // 删除当前文件或文件夹
            file.delete();
        }
    }



    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File f) throws Exception {
        // Sums file lengths recursively; a directory entry contributes the total of its own
        // contents. Any exception is printed and the sum gathered so far is returned, for example
        // 0 if f itself cannot be listed.
        long size = 0;
        try {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();

                }

            }
        } catch (Exception e) {

            e.printStackTrace();

        }

        return size;

    }

    /**
     * 删除指定目录下文件及目录
     */
    public static void deleteFile(String filePath, boolean deleteThisPath) {
        // Null or empty paths are ignored. Children are always deleted with deleteThisPath true;
        // the flag only decides whether filePath itself is removed, and a directory is removed
        // only once its listing is empty.
        if (!TextUtils.isEmpty(filePath)) {
            try {

                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * 转换文件大小
     */

    public static String formatFileSize(double fileS) {


        // Each step divides by 1024 and stops at the first unit below 1: 1536 gives kb 1.5 and
        // returns 1.50KB, while 500 returns 500.0Byte because the double is concatenated
        // unformatted.
        double kb = fileS / 1024;
        if (kb < 1) {
            return fileS + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {

            // Double.toString makes BigDecimal round the printed decimal value; HALF_UP to 2
            // places turns 1.005 into 1.01.
            BigDecimal bd = new BigDecimal(Double.toString(kb));


            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {


            BigDecimal bd = new BigDecimal(Double.toString(mb));


            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {


            BigDecimal bd = new BigDecimal(Double.toString(gb));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            BigDecimal bd = new BigDecimal(tb);


            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";

        }


    }

    /**
     * 递归获取文件大小【返回格式化文件大小】
     */

    public static String getFormattedSize(File file) throws Exception {


        // A size of 0 from getFolderSize formats as 0.0Byte.
        return formatFileSize(getFolderSize(file));


    }



}
