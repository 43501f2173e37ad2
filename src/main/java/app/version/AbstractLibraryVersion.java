/*
 * Contract for a library to report its name and version string.
 */
package app.version;

public abstract class AbstractLibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
