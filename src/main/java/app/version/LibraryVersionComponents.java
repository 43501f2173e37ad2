package app.version;

import android.content.Context;

import components.ConstantFactory;
import components.Registration;
import components.Requirement;

public final class LibraryVersionComponents {
    public static Registration<?> createVersionComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version fails at registration rather than at lookup.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Registration.Builder builder = Registration.builder(AbstractLibraryVersion.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Registration<?> createContextVersionComponent(String libraryName, VersionExtractor<Context> versionExtractor) {
        Registration.Builder builder = Registration.builder(AbstractLibraryVersion.class);
        builder.type = 1;
        // Declares the Context dependency that LibraryVersionComponent.create fetches from the
        // container.
        builder.add(new Requirement(1, 0, Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionExtractor);
        return builder.build();
    }

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }
}
