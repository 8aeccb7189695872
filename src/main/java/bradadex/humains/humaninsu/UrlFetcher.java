/*
 * Downloads a URL with a plain GET and returns the body as text, or null on any failure. fetch
 * opens the connection and hands its input stream to readStream, which joins the lines and closes
 * the stream.
 */
package bradadex.humains.humaninsu;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class UrlFetcher {

    private static final String TAG = UrlFetcher.class.getSimpleName();

    private String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline, so a body of "a\r\nb" comes back as
                // "a\nb\n".
                sb.append(line).append('\n');
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            // A read error returns null instead of the partial text, and the finally block still
            // closes the stream.
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public String fetch(String url) {
        String ret = null;
        try {
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws IOException for HTTP error statuses, so those end in a logged
            // error and a null result.
            ret = readStream(new BufferedInputStream(conn.getInputStream()));
            conn.disconnect();
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        }  catch(Exception e) {
            // This last catch means no Exception escapes fetch; every failure is logged and
            // returns null.
            Log.e(TAG,"Exception: "+e.getMessage());
        }
        return ret;
    }
}
