/*
 * Runs the UploadLogAPI program in a child JVM against an in-process HTTP server on localhost:8080
 * that echoes each upload body back. One test writes logs under target and checks that the printed
 * echo lists them in argument order; the other checks the messages and exit codes for bad
 * arguments.
 */
package com.norrevo.uploadlogapi;

import com.sun.net.httpserver.HttpServer;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UploadLogAPITest {
    @BeforeClass
    public static void startEchoServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/api/v1/upload", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The content length equals the request length, so the reply is the received multipart
            // body byte for byte, which the child then prints.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Test
    public void uploadsJsonLogThenTextLogsInArgumentOrder() throws Exception {
        String printed = run(0, "localhost", write("log.json", "{}"), write("b.log", "bb"),
                write("a.log", "aa"));
        // (?s) lets .* cross the line breaks between multipart parts; each file name must be
        // followed by its content, in the order given.
        assertTrue(printed.matches("(?s).*\"log.json\".*\\{}.*\"b.log\".*bb.*\"a.log\".*aa.*"));
    }

    @Test
    public void failedChecksPrintTheirMessageAndExitZero() throws Exception {
        assertEquals("args mush have: ip logjson logtxt ...", run(0, "localhost", "a.json"));
        assertEquals("invalid ip", run(0, "256.1.1.1", "a.json", "a.log"));
        assertEquals("file a.json is not exists", run(0, "localhost", "a.json", "a.log"));
        // With pom.xml present for both paths the checks pass, yet the run must exit with status 1
        // and print nothing to stdout.
        assertEquals("", run(1, "localhost", "pom.xml", "pom.xml"));
    }

    private static String write(String name, String content) throws Exception {
        return Files.writeString(Path.of("target", name), content).toString();
    }

    /** Runs main in a child JVM, as it calls System.exit; returns what it printed. */
    private static String run(int status, String... args) throws Exception {
        ProcessBuilder builder = new ProcessBuilder("java", "-cp",
                System.getProperty("java.class.path"), UploadLogAPI.class.getName());
        builder.command().addAll(List.of(args));
        Process process = builder.start();
        // Reading all of stdout before waitFor keeps a child with much output from blocking on a
        // full pipe; stderr is not read.
        String printed = new String(process.getInputStream().readAllBytes()).trim();
        // The exit status is asserted here, so every call to run checks it.
        assertEquals(status, process.waitFor());
        return printed;
    }
}
