// Stand-in: ExoPlayer's Extractor under the renamed name g4.MediaExtractor; nothing here calls its
// members, so it is a plain marker interface.
package g4;

public interface MediaExtractor {
}
