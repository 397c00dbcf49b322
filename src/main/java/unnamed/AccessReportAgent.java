/*
 * Base type for sinks that each receive one finished access report.
 */
package unnamed;

public abstract class AccessReportAgent {
    public abstract void report(AccessReportData data);
}
