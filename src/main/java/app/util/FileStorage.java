/*
 * Reads and writes files under the external storage root by putting baseDir in front of every name
 * it is given. saveStream creates the directory and the file and then copies an input stream into
 * it in 4096-byte chunks. writeStream copies into a File the caller supplies. Neither method
 * closes the input stream, which stays with the caller.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStorage {
    /**
     * Ends with "/", so the names passed in are appended to it directly.
     */
    private String baseDir = Environment.getExternalStorageDirectory()
            .toString() + "/";

    public String getBaseDir() {
        return this.baseDir;
    }

    public File createFile(String fileName) throws IOException {
        File file = new File(baseDir + fileName);
        // The result of createNewFile is ignored. An existing file is reused and then truncated
        // when a FileOutputStream opens it.
        file.createNewFile();
        return file;
    }

    public File createDir(String dir) {
        File file = new File(baseDir + dir);
        // The result of mkdirs is ignored, so a directory that already exists is not an error.
        file.mkdirs();
        return file;
    }

    public boolean exists2(String fileName) {
        return new File(baseDir + fileName).exists();
    }

    public File saveStream(String pathName, String fileName,
                           InputStream inputStream) {
        OutputStream out = null;
        File file = null;
        try {
            createDir(pathName);
            // pathName and fileName are joined with no separator, so pathName must end with "/" to
            // name a subdirectory.
            file = createFile(pathName + fileName);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            // Errors are only printed. A partly written file is deleted, and null comes back
            // whenever the file could not be written completely.
            e.printStackTrace();
            if (file != null) {
                file.delete();
                file = null;
            }
        } finally {
            try {
                // out is still null when the failure came before it was opened; the exception this
                // raises is caught just below.
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File writeStream(File file, InputStream inputStream) {
        OutputStream out = null;
        try {

            // Opening the stream truncates any content the file already has.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is deleted, and null comes back.
            file.delete();
            file = null;
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the same File on success and null on failure.
        return file;
    }
}
