package unnamed;

/**
 * The distribution channel the package was built for, as WNS reports it; "0" is the default
 * channel.
 */
public class ChannelConfig {

    public static final ChannelConfig current = new ChannelConfig("0");

    private final String channelId;

    public ChannelConfig(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }
}
