/*
 * Holds only a Validator, which owns both the database and the worker-thread check.
 */
package app.measurement;

/**
 * Runs queries on the measurement database its validator hands out.
 */
public final class QueryExecutor {
    public final Validator validator;

    public QueryExecutor(Validator validator) {
        this.validator = validator;
    }
}
