// Stand-in: the default method ExtractorsFactory.createExtractors(Uri, Map) of ExoPlayer under the
// renamed name g4.ExtractorFactoryDefaults; like the real default it ignores Uri and headers.
package g4;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactoryDefaults {
    private ExtractorFactoryDefaults() {
    }

    public static MediaExtractor[] createExtractors(MediaExtractorFactory factory, Uri uri, Map<?, ?> responseHeaders) {
        return factory.createExtractors();
    }
}
