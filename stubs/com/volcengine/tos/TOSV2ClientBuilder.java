// Stand-in for the TOS SDK's client builder: the client it builds PUTs the file's bytes to
// <endpoint>/<bucket>/<key> (path style) with the session token, over HttpURLConnection.
package com.volcengine.tos;

import com.volcengine.tos.model.object.PutObjectBasicInput;
import com.volcengine.tos.model.object.PutObjectFromFileOutput;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TOSV2ClientBuilder {
    /**
     * The region, accessKey and secretKey are never read, so each PUT goes out unsigned with only
     * the token header, unlike the TOS SDK, which signs every request with that key pair.
     */
    public TOSV2 build(String region, String endpoint, String accessKey, String secretKey, String securityToken) {
        return input -> {
            PutObjectBasicInput object = input.getPutObjectBasicInput();
            try {
                byte[] body = Files.readAllBytes(Paths.get(input.getFilePath()));
                HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/" + object.getBucket() + "/" + object.getKey()).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("X-Tos-Security-Token", securityToken);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                if (code / 100 != 2) throw new TosException("upload answered " + code, null);
                return new PutObjectFromFileOutput();
            } catch (IOException e) {
                throw new TosException("upload failed", e);
            }
        };
    }
}
