/*
 * Pairs a WebView with a loading view under a RelativeLayout root. The constructor stores the
 * references it is given without any lookup, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

// viewBinding
public final class WebPlayerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LoadingView loadingView;

  public final WebView webView;

  public WebPlayerBinding(RelativeLayout rootView, LoadingView loadingView,
      WebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
