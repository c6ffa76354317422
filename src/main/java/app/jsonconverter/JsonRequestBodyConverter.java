package app.jsonconverter;

import bg.i_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import kf.v_2;

import xb.z;

import yf.d_2;
import yf.e;
import yf.h_2;

public final class JsonRequestBodyConverter<T> implements i_2 {
    public static final v_2 JSON_MEDIA_TYPE = lf.c_2.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final xb.i_2 gson;
    public final z<T> adapter;

    public JsonRequestBodyConverter(xb.i_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        d_2 buffer = new d_2();

        Writer writer = new OutputStreamWriter(new e(buffer), UTF_8);
        // When h is set, this prefix is written ahead of the JSON, so it must come before the JSON
        // writer emits anything.
        if (gson.h) {
            writer.write(")]}'\n");
        }
        // Configure the JSON writer from the serializer's settings
        fc.b_2 jsonWriter = new fc.b_2(writer);
        if (gson.j) {
            jsonWriter.d = "  ";
            jsonWriter.e = ": ";
        }
        jsonWriter.g = gson.i;
        jsonWriter.f = gson.k;
        jsonWriter.i = gson.g;
        adapter.b(jsonWriter, (T) value);
        // Close before taking the content: the stream writer holds encoded bytes until flushed, so
        // reading earlier can cut off the tail.
        jsonWriter.close();
        h_2 content = buffer.W();
        return new lf.e(JSON_MEDIA_TYPE, content);
    }
}
