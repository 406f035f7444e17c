package app.download;

import com.video.common.db.entity.DownloadEntity;

import java.util.List;

import l.o.c.h_2;

public final class DownloadListEvent {

    public List<DownloadEntity> downloads;

    //要处理的下载的参数 download
    public DownloadListEvent(List<DownloadEntity> download) {

        h_2.e(download, "download");
        downloads = download;
    }
    /**
     * Puts a newline before the first entity and after the last. A single entity gets only the
     * leading one, and an empty list gives "".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (Object obj : downloads) {
            int nextIndex = index + 1;
            // This guards index overflow, which is reachable only past Integer.MAX_VALUE entries.
            if (index < 0) {
                l.k.e.t();
                throw null;
            }
            DownloadEntity downloadEntity = (DownloadEntity) obj;
            if (index == 0) {
                stringBuilder.append("\n");
                stringBuilder.append(downloadEntity);
            }
            else if (index == downloads.size() - 1) {
                stringBuilder.append(downloadEntity);
                stringBuilder.append("\n");
            } else {
                stringBuilder.append(downloadEntity);
            }

            index = nextIndex;
        }

        String result = stringBuilder.toString();
        h_2.d(result, "stringBuilder.toString()");
        return result;
    }
}
