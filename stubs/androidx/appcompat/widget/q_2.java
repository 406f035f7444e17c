// Stand-in: R8 class androidx.appcompat.widget.q_2 into which static methods of several libraries
// were merged; each member hands on to the one it stands for (n =
// androidx.lifecycle.ViewModelKt.getViewModelScope, h = kotlin.io.FilesKt.deleteRecursively,
// k = the total length of the files under a directory)
package androidx.appcompat.widget;

import java.io.File;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

public final class q_2 {
    private q_2() {
    }

    public static CoroutineScope n(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static boolean h(File file) {
        return file != null && FilesKt.deleteRecursively(file);
    }

    public static long k(File file) {
        long size = 0L;
        if (file == null) {
            return size;
        }
        for (File each : SequencesKt.asIterable(FilesKt.walkBottomUp(file))) {
            if (each.isFile()) {
                size += each.length();
            }
        }
        return size;
    }
}
