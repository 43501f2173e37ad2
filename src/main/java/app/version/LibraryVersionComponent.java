/*
 * Firebase component factory that builds a LibraryVersion when the component is created, taking
 * the version from the container's Context through the given extractor.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final String name;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public LibraryVersionComponent(String name, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // If the extractor returns a null version, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(this.name, this.extractor.extractVersion(context));
    }
}
