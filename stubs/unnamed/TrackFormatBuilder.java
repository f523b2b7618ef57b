// Stand-in for the player's format builder.
package unnamed;

import java.util.List;

public class TrackFormatBuilder {
    public String sampleMimeType;
    public String id;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
}
