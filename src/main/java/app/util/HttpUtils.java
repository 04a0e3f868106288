/*
 * Download helpers built on HttpURLConnection that fetch a bitmap, a whole text body, or a file
 * saved through FileStorage. downloadBitmap, downloadFile and saveBitmap relax the StrictMode
 * thread policy first, so they can do network work on the calling thread. saveBitmap decodes
 * through downloadBitmap and writes a JPEG, while downloadFile opens its stream with openGetStream
 * and hands it to FileStorage.saveStream. Both return 0 on success and -1 on failure, and
 * downloadFile returns 1 when the target file already exists.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {
    public static Bitmap downloadBitmap(String strUrl) {
        try {

            // setThreadPolicy changes the policy of the current thread, and the change lasts
            // beyond this call.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            Bitmap bm = null;

            Logger.log("getHttpBitmap", strUrl);
            URL url = new URL(strUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // A connect timeout of 0 means no timeout, so connect waits indefinitely.
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the data cannot be decoded, and callers receive that
            // null.
            bm = BitmapFactory.decodeStream(is);
            is.close();
            return bm;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String downloadString(String strUrl) {

        // The lines are appended with no separator, so the line breaks of the body are lost.
        StringBuffer sb = new StringBuffer();
        BufferedReader br = null;
        try {
            URL url = new URL(strUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            // InputStreamReader without a charset decodes with the platform default.
            br = new BufferedReader(new InputStreamReader(is));

            String line;

            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After a failure it returns whatever was read so far, possibly an empty string.
        return sb.toString();
    }

    public static int downloadFile(String strUrl, String pathName,
                                   String fileName) {
        FileStorage storage = null;
        InputStream inputStream = null;
        File file = null;
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            storage = new FileStorage();
            // An existing file is kept and no request is made; the path is relative to
            // FileStorage's base directory.
            if (!storage.exists2(pathName + fileName)) {
                inputStream = openGetStream(strUrl);
                file = storage.saveStream(pathName, fileName, inputStream);
            } else {
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // file is null when saveStream failed or an exception came before it.
        if (file == null) {
            return -1;
        }
        return 0;
    }

    public static int saveBitmap(String strUrl, File file) {
        InputStream inputStream = null;
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // A null bitmap returns -1 before the file is opened.
            Bitmap bitmap = HttpUtils.downloadBitmap(strUrl);
            // downloadBitmap has already printed its error; -1 here means the URL gave no
            // decodable image.
            if (bitmap == null) {
                return -1;
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            try {
                // Always writes JPEG at quality 80 whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            } finally {
                bos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                inputStream.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return 0;
    }

    public static InputStream openGetStream(String strUrl)
            throws MalformedURLException, IOException {
        URL url = new URL(strUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The caller owns the returned stream and has to close it.
        conn.setRequestMethod("GET");
        return conn.getInputStream();

    }

}
