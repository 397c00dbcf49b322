/*
 * Plain holder of one record's index, timestamp, title, subtitle and icon URL in public fields.
 */
package unnamed;

public class RecordInfo {
    public int index;
    public long timestamp;
    public String title;
    public String subtitle;
    public String iconUrl;
}
