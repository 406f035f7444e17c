// Stand-in: Firebase's LibraryVersionComponent (its VersionExtractor as Extractor) under the
// renamed name z8.VersionComponent; Firebase common is not in the build, so this is plain.
package z8;

public final class VersionComponent {
    private VersionComponent() {
    }

    public interface Extractor {
        /**
         * Takes any Object, unlike Firebase's generic VersionExtractor.
         */
        String extract(Object value);
    }
}
