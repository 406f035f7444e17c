/*
 * Base fragment whose view comes from createContentView and which, once the view exists, runs
 * initView, initData and initListeners in that order. provideViewModel uses the same key scheme as
 * the activity version, but the caller supplies the store and the factory is built from the
 * BaseApplication instance.
 */
package app.crypto;

import kotlin.Lazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.video.base.BaseApplication;

import h.q.a0;
import h.q.b0;
import h.q.d0;
import h.q.f0;
import h.q.g0;

public  class BaseFragment extends Fragment {

    /**
     * An existing model of the requested class under the key is reused; otherwise a new one is
     * made and stored, and any model it displaces gets b() called.
     */
    public <T extends a0> T provideViewModel(g0 store, Class<T> modelClass) {
        b0 factory = b0.b(BaseApplication.getInstance());
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        a0 viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof f0) {
                ((f0) (Object) factory).b(viewModel);
            }
        } else {
            if ((Object) factory instanceof d0) {
                viewModel = ((d0) (Object) factory).c(key, modelClass);
            } else {
                viewModel = (a0) factory.a(modelClass);
            }
            a0 oldViewModel = store.a.put(key, viewModel);
            if (oldViewModel != null) {
                oldViewModel.b();
            }
        }
        return (T) viewModel;
    }

    /**
     * True when there is no host activity, when the activity is finishing or destroyed, or when
     * the fragment is detached, not added or being removed.
     */
    public boolean isUnavailable() {
        if (getActivity() == null || (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed()))) {
            return true;
        }
        if (!isDetached() && isAdded() && !isRemoving()) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initView(View rootView) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(savedInstanceState);
        initListeners();
    }
}
