// Stand-in: YouTubeBaseActivity of the YouTube Android Player API (not served, and it cannot run
// here) under the renamed name youtube.player.a_2; a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class a_2 extends Activity {
}
