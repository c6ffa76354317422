package element;

/** An item of a RecordKey. */
public interface Element {
}
