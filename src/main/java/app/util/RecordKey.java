/*
 * Immutable record of shape groups and metadata, with a hash built from its separator, key and
 * name.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

import hashing.HashHelper;

public final class RecordKey {
    public final List<ShapeGroup> items;
    public final char separator;
    public final double weight;
    public final String name;
    public final String key;

    public RecordKey(ArrayList items, char delimiter, double weight, String name, String key) {
        this.items = items;
        this.separator = delimiter;
        this.weight = weight;
        this.name = name;
        this.key = key;
    }

    @Override
    public final int hashCode() {
        // The separator's char code times 31 seeds HashHelper.combine with key and 31, and the
        // name's hash is added on top; name must be non-null or hashCode throws.
        int seed = this.separator * 31;
        int combined = HashHelper.combine(this.key, seed, 31);
        return this.name.hashCode() + combined;
    }
}
