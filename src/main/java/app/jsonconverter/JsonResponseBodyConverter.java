package app.jsonconverter;

import bg.i_2;

import com.google.android.gms.internal.cast.l2_2;

import java.io.IOException;

import kf.d0_2;

import xb.n;
import xb.z;

public final class JsonResponseBodyConverter<T> implements i_2 {

    public final xb.i_2 gson;
    public final z<T> adapter;

    public JsonResponseBodyConverter(xb.i_2 gson, z<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object o) throws IOException {
        d0_2 value = (d0_2) o;
        // Reuse the body's cached reader, creating it on first use
        d0_2.a_2 reader = value.a;
        if (reader == null) {
            reader = new d0_2.a_2(value.o(), l2_2.a(value.b()));
            value.a = reader;
        }
        fc.a_2 jsonReader = new fc.a_2(reader);
        jsonReader.b = gson.k;
        try {
            T result = adapter.a(jsonReader);
            // Parsing a value is not enough: the reader must then report 10, or the response is
            // rejected.
            if (jsonReader.r0() != 10) {
                throw new n("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether parsing succeeds or throws, so it cannot be read again
            // afterwards.
            value.close();
        }
    }
}
