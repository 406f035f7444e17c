/*
 * Wraps a non-null list of DownloadEntity values as an event object, and its toString joins the
 * entities into one string.
 */
package app.download;

import kotlin.collections.CollectionsKt;
import com.video.common.db.entity.DownloadEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadListEvent {

    /**
     * Public and reassignable; the constructor keeps the caller's list reference as given, so
     * later changes to that list show through here.
     */
    public List<DownloadEntity> downloads;

    //要处理的下载的参数 download
    public DownloadListEvent(List<DownloadEntity> download) {

        Intrinsics.checkNotNullParameter(download, "download");
        downloads = download;
    }
    @Override
    public String toString() {
        // Appends each entity's own toString with no separator, a newline before the first and a
        // newline after the last. For [A, B, C] the result is "\nABC\n". With one entity only the
        // leading newline appears, because index 0 takes the first branch. An empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (Object obj : downloads) {
            int nextIndex = index + 1;
            // Stops if the int counter wraps negative after Integer.MAX_VALUE items, rather than
            // continuing with a bad index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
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
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        return result;
    }
}
