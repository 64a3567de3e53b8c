/*
 * Wraps another Jackson deserializer so that reading a SpotManRowNavDoc cannot fail the whole
 * parse on an IOException. deserialize delegates to the wrapped instance, logs any IOException and
 * returns null, and resolve forwards the resolution step to the wrapped instance.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import common.Logger;

public class SpotManRowNavDocDeserializer extends StdDeserializer<SpotManRowNavDoc> implements ResolvableDeserializer {

    private static final long serialVersionUID = 7923585097068641765L;
    protected static final String TAG = SpotManRowNavDocDeserializer.class.getSimpleName();

    private final JsonDeserializer<?> wrappedDeserializer;

    public SpotManRowNavDocDeserializer(JsonDeserializer<?> wrappedDeserializer) {
        super(SpotManRowNavDoc.class);
        this.wrappedDeserializer = wrappedDeserializer;
    }

    @Override
    public SpotManRowNavDoc deserialize(JsonParser jp, DeserializationContext ctxt) {
        // Remains null when the wrapped deserializer throws an IOException, so the caller receives
        // null in place of a document; runtime exceptions are not caught and still propagate.
        SpotManRowNavDoc tmp = null;
        try {
            tmp = (SpotManRowNavDoc) wrappedDeserializer.deserialize(jp, ctxt);
        } catch (IOException e) {
            Logger.log(e);
        }
        return tmp;
    }

    /**
     * Forwarding lets the wrapped deserializer finish its own setup before use; the cast requires
     * it to implement ResolvableDeserializer, otherwise ClassCastException is thrown.
     */
    @Override
    public void resolve(DeserializationContext deserializationContext) throws JsonMappingException {
        ((ResolvableDeserializer) wrappedDeserializer).resolve(deserializationContext);
    }
}
