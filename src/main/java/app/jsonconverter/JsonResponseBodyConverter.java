package app.jsonconverter;

import com.google.gson.Gson;

import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        // The body's cached reader, created on first use, in the serializer's lenience
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Parsing a value is not enough: the reader must then be at the end of the document,
            // or the response is rejected.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether parsing succeeds or throws, so it cannot be read again
            // afterwards.
            value.close();
        }
    }
}
