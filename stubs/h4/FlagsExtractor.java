// Stand-in: a renamed ExoPlayer extractor (h4.FlagsExtractor, built with its flags); only its
// construction is called, so it is plain.
package h4;

import g4.MediaExtractor;

public final class FlagsExtractor implements MediaExtractor {
    public final int flags;

    public FlagsExtractor(int flags) {
        this.flags = flags;
    }
}
