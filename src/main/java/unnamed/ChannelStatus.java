package unnamed;

/**
 * Plain holder of one channel's id, counts, rank, type and label, with no logic.
 */
public class ChannelStatus
{
  public long pindaoId;
  public long memberCount;
  public long topicCount;
  public int rank;
  public int type;
  public String label;
}
