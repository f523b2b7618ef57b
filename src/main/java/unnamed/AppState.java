/*
 * One shared instance carries the selected image path, while the saving flag is static; both live
 * as long as the process, so screens read them without passing them along.
 */
package unnamed;

/**
 * State shared between the editor and the effect screen: the image the effect screen works on
 * and whether a capture of it is under way.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    /**
     * True from the start of a save on the effect screen until its result is handed back.
     */
    public static boolean saving;

    // Path of the image file the effect screen shows; set by the editor before it opens it.
    public String selectedImage;

    public static AppState getInstance() {
        return INSTANCE;
    }
}
