/*
 * Sends a form-encoded POST over HttpURLConnection and returns the first line of the reply. post
 * builds the body with encodeParams, writes and closes the output stream, then reads the reply.
 * Both methods keep their working state in instance fields (builder, writer, reader, response), so
 * one instance holds the state of only one call at a time.
 */
package bradadex.humains.humaninsu;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpPoster {
    StringBuilder builder=new StringBuilder();
    String encodedParams;

    String response = "";

    /**
     * Each pair becomes "&key=value", with both parts UTF-8 URL-encoded, so any non-empty result
     * starts with "&". For example, {name="a b"} gives "&name=a+b", and an empty map gives "".
     * Pair order follows HashMap iteration.
     */
    public String encodeParams(HashMap<String,String> hashMap) throws UnsupportedEncodingException {
        builder.setLength(0);
        for (Map.Entry<String,String> element: hashMap.entrySet()){
            builder.append("&");
            builder.append(URLEncoder.encode(element.getKey(),"UTF-8"));
            builder.append("=");
            builder.append(URLEncoder.encode(element.getValue(),"UTF-8"));
        }
        encodedParams=builder.toString();
        return encodedParams;
    }

    URL url;
    OutputStream outputStream;
    BufferedWriter writer;
    BufferedReader reader;

    public String post(HashMap<String,String> postDataParams, String webpage){
        try {
            url = new URL(webpage);
            HttpURLConnection httpHurlConnection=(HttpURLConnection)url.openConnection();
            // Both the read timeout and the connect timeout are 14000 ms, which is 14 seconds
            // each.
            httpHurlConnection.setReadTimeout(14000);
            httpHurlConnection.setConnectTimeout(14000);
            httpHurlConnection.setRequestMethod("POST");

            httpHurlConnection.setDoInput(true);
            httpHurlConnection.setDoOutput(true);
            outputStream=httpHurlConnection.getOutputStream();
            writer=new BufferedWriter(new OutputStreamWriter(outputStream,"UTF-8"));

            writer.write(encodeParams(postDataParams));
            writer.flush();
            writer.close();
            outputStream.close();
            // Reading the response code completes the exchange after the body stream has been
            // closed.
            int responseCode=httpHurlConnection.getResponseCode();

            if ( responseCode == HttpURLConnection.HTTP_OK) {
                reader=new BufferedReader(new InputStreamReader(httpHurlConnection.getInputStream()));

                // Only the first line of the reply body is kept, and the rest of the stream is not
                // read.
                response=reader.readLine();
                reader.close();


            }

            else
            {
                response="Something Went Wrong";
            }
            httpHurlConnection.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
            // A non-200 status and any exception both return this same string, so the return value
            // does not tell the caller which one happened.
            response="Something Went Wrong";
        }
        return response;
    }
}
