/*
 * Command-line entry point that uploads one JSON file and one or more text logs to port 8080 of a
 * given host. It checks the host, checks that each path exists, and checks that the first file
 * parses as JSON. It then wraps each file in a FileInfo in argument order and posts the list
 * through RestAPI, printing the reply.
 */
package com.norrevo.uploadlogapi;

import com.alibaba.fastjson.JSONObject;
import com.norrevo.API.FileInfo;
import com.norrevo.API.Response;
import com.norrevo.API.RestAPI;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UploadLogAPI {
    public static void main(String[] args) throws Exception{
        // On any bad argument the program prints a message and exits with status 0.
        if (args.length < 3) {
            System.out.println("args mush have: ip logjson logtxt ...");
            System.exit(0);
        } else {
            String ip = args[0];
            if (!(ip.equalsIgnoreCase("localhost") || ip.matches("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.|$)){4}$"))) {
                System.out.println("invalid ip");
                System.exit(0);
            }
            File jsonFile = checkFileExists(args[1]);
            // fails with an exception if the file is not valid JSON
            JSONObject.parseObject(new String(Files.readAllBytes(jsonFile.toPath())));
            File txtLog = checkFileExists(args[2]);

            FileInfo jsonInfo = new FileInfo(FileInfo.type.FILE);
            jsonInfo.setFile(jsonFile);

            FileInfo fileInfo = new FileInfo(FileInfo.type.FILE);
            fileInfo.setFile(txtLog);

            List<FileInfo> fileInfos = new ArrayList<>();
            fileInfos.add(jsonInfo);
            fileInfos.add(fileInfo);

            // Each argument after the third adds one more text log after the first.
            for (int i = 3; i < args.length; i++) {
                txtLog = checkFileExists(args[i]);
                fileInfo = new FileInfo(FileInfo.type.FILE);
                fileInfo.setFile(txtLog);
                fileInfos.add(fileInfo);

            }

            RestAPI api = new RestAPI();
            Response response = api.uploadFile(String.format("http://%s:8080/api/v1/upload", ip), fileInfos);
            System.out.println(response.getResponse());
        }
    }

    /**
     * A missing path ends the program here, so a caller only ever receives an existing file.
     */
    private static File checkFileExists(String path) {
        File file = new File(path);
        if (!file.exists()) {
            System.out.println(String.format("file %s is not exists", file));
            System.exit(0);
        }
        return file;
    }
}
