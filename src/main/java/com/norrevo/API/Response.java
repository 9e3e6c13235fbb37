package com.norrevo.API;

/**
 * The text of a server's answer.
 */
public class Response {
    private final String response;

    public Response(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }
}
