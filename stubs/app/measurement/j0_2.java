package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the measurement library's internal flag registry (no public API). */
public final class j0_2 {
    /** The registered flags. */
    public static final List<h0_2> a = Collections.synchronizedList(new ArrayList<>());

    private j0_2() {
    }
}
