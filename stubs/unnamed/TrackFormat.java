// Stand-in for the player's track format.
package unnamed;

import java.util.List;

public class TrackFormat {
    public final String sampleMimeType;
    public final String id;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public TrackFormat(TrackFormatBuilder builder) {
        sampleMimeType = builder.sampleMimeType;
        id = builder.id;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // A null list stays null here, whereas the player's Format replaces a null list with an
        // empty one.
        initializationData = builder.initializationData;
    }
}
