/*
 * Checks that JsonBodyAPI's put and putAll chain, that getString reads back a value, and that
 * removing from getKeySet changes the serialized JSON.
 */
package com.norrevo.API;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class JsonBodyAPITest {
    @Test
    public void chainsPutsAndRemovesThroughKeySet() {
        JsonBodyAPI body = JsonBodyAPI.builder().put("a", 1).putAll(Map.of("b", "c"));
        assertEquals("c", body.getString("b"));
        body.getKeySet().remove("a");
        assertEquals("{\"b\":\"c\"}", body.toString());
    }
}
