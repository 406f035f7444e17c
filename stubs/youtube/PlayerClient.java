// Stand-in: the YouTube Android Player API's player client (renamed youtube.PlayerClient) and its
// service; the stand-in service keeps the listeners and what it was asked to load, and plays nothing.
package youtube;

import android.os.RemoteException;

import com.google.android.youtube.player.internal.l_2;
import com.google.android.youtube.player.internal.m_2;
import com.google.android.youtube.player.internal.n_2;

public class PlayerClient {
    public final Service service = new Service();

    public static final class Service {
        public l_2 playerEvents;
        public n_2 playbackEvents;
        public m_2 stateEvents;
        public String loaded;
        public int loadedIndex;

        public void l(l_2 listener) throws RemoteException {
            playerEvents = listener;
        }

        public void m(n_2 listener) throws RemoteException {
            playbackEvents = listener;
        }

        public void h(m_2 listener) throws RemoteException {
            stateEvents = listener;
        }

        /**
         * Both load methods only record the id and index and drop startTimeMillis, while the
         * player API starts the loaded video at that offset.
         */
        public void loadPlaylist(String playlistId, int index, int startTimeMillis) throws RemoteException {
            loaded = playlistId;
            loadedIndex = index;
        }

        public void loadVideo(String videoId, int startTimeMillis) throws RemoteException {
            loaded = videoId;
            loadedIndex = 0;
        }
    }
}
