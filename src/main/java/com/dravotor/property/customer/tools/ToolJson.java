/*
 * Turns JSON from a byte array or stream into an instance of the requested class through one
 * shared Jackson mapper. The byte-array overload wraps its input and delegates to the stream
 * overload, which reads the whole text, logs it, parses it, and closes the stream.
 */
package com.dravotor.property.customer.tools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class ToolJson {

    private static final String          TAG    = ToolJson.class.getSimpleName();    
    /**
     * Unknown properties are ignored, so JSON fields the target class lacks do not fail parsing.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * 解析byte数组
     * 
     * @param type
     * @param source
     */
    public static <T> T toBean(Class<T> type, byte[] source) {
        // A null array returns null without reading anything.
        return (source == null) ? null : toBean(type, new ByteArrayInputStream(source));
    }

    /**
     * 解析InputStream
     * 
     * @param type
     * @param source
     */
    public static <T> T toBean(Class<T> type, InputStream source) {
        T bean = null;
        try {
            String jsonstring = ToolString.convertStreamToString(source);
            ToolLog.d("DravotorApi", "receive:" + jsonstring);
            bean = MAPPER.readValue(jsonstring, type);
        } catch (Exception e) {
            ToolLog.d(TAG, "\u89e3\u6790json\u53d1\u751f\u5f02\u5e38\uff1a" + e.getMessage());
            // Any failure, in reading or in parsing, is logged and turned into a null result
            // rather than an exception.
            bean = null;
        } finally {
            // Closing happens on success and failure alike.
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    ToolLog.d(TAG, "\u5173\u95ed\u6d41\u51fa\u73b0\u5f02\u5e38\uff1a" + e.getMessage());
                }
            }
        }
        return bean;
    }
}
