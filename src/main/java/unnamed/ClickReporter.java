/*
 * Maps a section id to a beacon event name and reports it for the given page: reportClick for item
 * taps, reportAllButtonClick for the "all" buttons. Ids 2, 3 and 4 each have a name; any other id
 * still sends a report, with the action left empty.
 */
package unnamed;

public class ClickReporter {

    public static void reportClick(NamedItem namedItem, int id) {
        String action = "";

        if (id == 2) {
            action = "weekly_selection_click";
        }
        else if (id == 3) {
            action = "discover_topic_click";
        }
        else if (id == 4) {
            action = "video_click";
        }

        AccessReportManager.getBeaconReporter().reportPageEvent(namedItem, action);
    }

    public static void reportAllButtonClick(NamedItem namedItem, int id) {
        String action = "";

        if (id == 2) {
            action = "weekly_selection_all_button";
        }
        else if (id == 3) {
            action = "discover_topic_all_button";
        }
        else if (id == 4) {
            action = "selected_all_video_click";
        }

        AccessReportManager.getBeaconReporter().reportPageEvent(namedItem, action);
    }
}
