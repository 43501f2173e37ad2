/*
 * Builders for AbstractLibraryVersion components that are added to a set, one with a fixed version
 * string and one whose version is read from the Context when the component is created.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {
    public static Component<?> createVersionComponent(String libraryName, String version) {
        // This is built before the component, so null arguments throw here and the factory returns
        // this one instance each time.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        builder.factory(container -> libraryVersion);
        return builder.build();
    }

    public static Component<?> createContextVersionComponent(String libraryName, VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.intoSetBuilder(AbstractLibraryVersion.class);
        // Declaring Context as required is what lets LibraryVersionComponent.create fetch it from
        // the container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, versionExtractor));
        return builder.build();
    }

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }
}
