/*
 * Sends a list of FileInfo files to a URL as one multipart POST and wraps the answer's body text
 * in a Response.
 */
package com.norrevo.API;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class RestAPI {
    /** Posts the files, in list order, as one multipart/form-data request; returns the answer. */
    public Response uploadFile(String url, List<FileInfo> fileInfos) throws IOException {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        for (FileInfo fileInfo : fileInfos) {
            // Every part shares the field name "file", so the server tells the files apart only by
            // part order and file name.
            builder.addBinaryBody("file", fileInfo.getFile());
        }
        HttpPost post = new HttpPost(url);
        post.setEntity(builder.build());
        // A new client is made per call and closed by try-with-resources; the handler below has
        // already read the whole body as UTF-8 text before execute returns.
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            return new Response(client.execute(post,
                    answer -> EntityUtils.toString(answer.getEntity(), StandardCharsets.UTF_8)));
        }
    }
}
