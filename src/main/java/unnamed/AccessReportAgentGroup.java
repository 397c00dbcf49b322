/*
 * Fans one access report out to several agents in the order they were added; an agent that throws
 * is logged and skipped, so later agents still receive the report.
 */
package unnamed;

import java.util.ArrayList;

public class AccessReportAgentGroup extends AccessReportAgent {

    public ArrayList<AccessReportAgent> agents = new ArrayList<AccessReportAgent>();

    public void addAgent(AccessReportAgent agent) {
        agents.add(agent);
    }

    @Override
    public void report(AccessReportData data) {
        for (AccessReportAgent agent : agents) {
            // Null entries, which addAgent accepts, are skipped.
            if (agent != null) {
                try {
                    agent.report(data);
                } catch (Exception e) {
                    LegacyLog.errorWithThrowable("AccessReport", e.getMessage(), e);
                }
            }
        }
    }

}
