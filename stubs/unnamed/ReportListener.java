// Part of the iResearch DAU statistics SDK stand-in: told before a DAU report and of its result.
package unnamed;

public interface ReportListener {

    void preReport();

    void reportSuccess();

    void reportFail(String error);
}
