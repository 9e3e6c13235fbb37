/*
 * Wraps a fastjson JSONObject as a chainable JSON body builder. builder() gives an empty instance,
 * put and putAll add entries and return the same object, and the other methods read keys, size or
 * a string value or serialize the body.
 */
package com.norrevo.API;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

public class JsonBodyAPI {
    public static JsonBodyAPI builder() {
        return new JsonBodyAPI();
    }

    private final JSONObject body = new JSONObject();

    /**
     * A key that is already present has its value replaced, as in a map.
     */
    public JsonBodyAPI put(String key, Object value) {
        body.put(key, value);
        return this;
    }

    public JsonBodyAPI putAll(Map<? extends String, ? extends Object> m) {
        body.putAll(m);
        return this;
    }

    public Set<String> getKeySet() {
        return body.keySet();
    }

    public boolean isEmpty(){
        return body.isEmpty();
    }

    public int size(){
        return body.size();
    }

    @Override
    public String toString() {
        return body.toJSONString();
    }

    public String toJSONString(){
        return body.toJSONString();

    }

    public String getString(String key){
        return body.getString(key);
    }
}
