package app.jsonconverter;

import bg.i_2;
import bg.k0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kf.d0_2;

import xb.z;

/**
 * Adapters are resolved for the full Type, keeping generic parameters, and both directions share
 * one serializer's settings.
 */
public final class JsonConverterFactory extends i_2.a_2 {

    public final xb.i_2 gson;

    public JsonConverterFactory(xb.i_2 gson) {
        this.gson = gson;
    }

    @Override
    public final i_2 a(Type type) {
        z<?> adapter = gson.b(new ec.a_2<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final i_2<d0_2, ?> b(Type type, Annotation[] annotations, k0_2 retrofit) {
        z<?> adapter = gson.b(new ec.a_2<>(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

}
