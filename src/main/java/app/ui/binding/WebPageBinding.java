/*
 * Binds a CoordinatorLayout root to a close ImageView, a LinearProgressIndicator, a WebView and a
 * Button. bind checks five ids in order and returns the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView buttonClose;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final WebView webView;
    @NonNull
    public final Button webViewCta;

    public WebPageBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView buttonClose,
                          @NonNull LinearProgressIndicator progressBar,
                          @NonNull WebView webView, @NonNull Button webViewCta) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewCta = webViewCta;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(view, R.id.buttonClose);
            if (buttonClose != null) {
                // imageView20 must be present for bind to succeed, but no field keeps it.
                id = R.id.imageView20;
                ImageView imageView20 = ViewBindings.findChildViewById(view, R.id.imageView20);
                if (imageView20 != null) {
                    id = R.id.progressBar;
                    LinearProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.webView;
                        // A view under webView must actually be a WebView. Otherwise the
                        // assignment cast throws ClassCastException rather than the missing-view
                        // error.
                        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
                        if (webView != null) {
                            id = R.id.webViewCta;
                            Button webViewCta = ViewBindings.findChildViewById(view, R.id.webViewCta);
                            if (webViewCta != null) {
                                // The root is cast last, after all five lookups, so a root that is
                                // not a CoordinatorLayout passes every child check before failing
                                // here.
                                return new WebPageBinding((CoordinatorLayout) view, buttonClose
                                        , progressBar, webView, webViewCta);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if webViewCta alone is absent, id was last set to R.id.webViewCta and the
        // message carries that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
