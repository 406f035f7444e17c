// Stand-in: alias of androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory under the renamed
// name h.q.b0 (b = getInstance, a = create).
package h.q;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class b0 {
    public final ViewModelProvider.AndroidViewModelFactory real;

    private b0(ViewModelProvider.AndroidViewModelFactory real) {
        this.real = real;
    }

    public static b0 b(Application application) {
        return new b0(ViewModelProvider.AndroidViewModelFactory.getInstance(application));
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return real.create(modelClass);
    }
}
