/*
 * Gives fragments a base in which onCreateView defers to createView, and onViewCreated then runs
 * initView, initData and initListener in that order. ViewModels come from a store the caller
 * supplies, using the application factory, and isActivityGone reports whether the fragment can
 * still use its activity.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.video.base.BaseApplication

open class BaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }
    
    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Unlike in the activity base, data is initialised here before listeners.
        initData(savedInstanceState)
        initListener()
    }

    open fun initView(view: View) {}
    open fun initListener() {}
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * The caller picks the store, for example the activity's store to share a model between
     * fragments; the key matches the provider's default, so existing instances are reused.
     */
    open fun <T : ViewModel> getViewModel(store: ViewModelStore, modelClass: Class<T>): T {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            BaseApplication.getInstance()
        )
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return ViewModelProvider(store, factory).get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)
    }

    open fun <T : ViewModel> createViewModel(store: ViewModelStore, modelClass: Class<T>): T = getViewModel(store, modelClass)

    /**
     * True if the activity is missing, finishing or destroyed, or if the fragment is detached, not
     * added or being removed.
     */
    open fun isActivityGone(): Boolean {
        return if (activity == null || (activity?.isFinishing == true) || activity?.isDestroyed == true ||
            isDetached || !isAdded || isRemoving
        ) {
            true
        } else {
            false
        }
    }
}
