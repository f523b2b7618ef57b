/*
 * One static folder path, shared by every screen; it reads null until an editor sets it.
 */
package unnamed;

/**
 * Folder of the blur and whitening editors' shared temp.png. The editors set it in onCreate, so
 * it is known before any save reads it.
 */
public final class CachePaths {
    public static String cacheDir;
}
