// Stand-in: alias of ExoPlayer's com.google.android.exoplayer2.DefaultRenderersFactory under the renamed name
// z3.c_2 (c = the extension renderer mode, read when renderers are built)
package z3;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class c_2 extends DefaultRenderersFactory {
    public int c;

    public c_2(Context context) {
        super(context);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput) {
        // Every build replaces any mode given through setExtensionRendererMode with c, unlike
        // DefaultRenderersFactory, which keeps the mode last set.
        setExtensionRendererMode(c);
        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput);
    }
}
