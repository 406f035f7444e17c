// Stand-in: ExoPlayer's ExtractorsFactory (createExtractors with and without Uri and headers) under
// the renamed name g4.MediaExtractorFactory; the headers are an untyped Map here, so it does not
// extend the real interface.
package g4;

import android.net.Uri;

import java.util.Map;

public interface MediaExtractorFactory {
    MediaExtractor[] createExtractors();

    MediaExtractor[] createExtractors(Uri uri, Map<?, ?> responseHeaders);
}
