package model;

/** An entry of app.util.ResponseCache. */
public interface CachedItem {
}
