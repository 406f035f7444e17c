// Stand-in: a renamed ExoPlayer extractor (p4.DefaultExtractor); only its construction is called,
// so it is plain.
package p4;

import g4.MediaExtractor;

public final class DefaultExtractor implements MediaExtractor {
}
