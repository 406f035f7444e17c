// Stand-in: YouTubePlayer of the YouTube Android Player API (not served, and it cannot run here)
// under the renamed name youtube.player.c_2; b_2 is the player event listener the page's shared
// callback is declared as (it implements none of its methods).
package com.google.android.youtube.player;

public interface c_2 {
    interface b_2 {
    }
}
