/*
 * Pairs a ReferrerContext, through which the measurement components are reached, with the package
 * name the connection serves; both are fixed at construction.
 */
package app.measurement;

/**
 * The connection to the install referrer service made for one package.
 */
public final class InstallReferrerConnection {
    public final ReferrerContext context;
    public final String packageName;

    public InstallReferrerConnection(ReferrerContext context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
