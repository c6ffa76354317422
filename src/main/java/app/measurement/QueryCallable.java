/*
 * Wraps a three-string database query so it can be submitted as a Callable. On call it checks that
 * the executor's validator is ready, then queries the validator's database and returns the result.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final QueryExecutor executor;
    public final String first;
    public final String second;
    public final String third;

    public QueryCallable(QueryExecutor queryExecutor, String first, String second, String third) {
        this.executor = queryExecutor;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // Both the readiness check and the initialization check run before the query, so a failure
        // throws from call instead of querying.
        executor.validator.checkReady();
        MeasurementDatabase measurementDatabase = executor.validator.database;
        Validator.checkInitialized(measurementDatabase);
        return measurementDatabase.query(this.first, this.second, this.third);
    }
}
