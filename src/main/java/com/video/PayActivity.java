/*
 * Payment screen with a button and two text views, inflated lazily through BindingInflater.
 * initData attaches PayStartClickListener to the button, and every onResume calls b with "inapp"
 * and PurchaseHistoryListener.INSTANCE on the object held by billingClient$delegate. That object
 * is built lazily on first use, from the application context and purchaseListener.
 */
package com.video;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.listeners.PurchaseListener;
import app.listeners.PurchaseHistoryListener;
import app.listeners.PayStartClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.a_2;

import databinding.ActivityPayBinding;


public final class PayActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * The layout is inflated on the first getBinding call; createContentView triggers it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingInflater());
    public final Lazy billingClient$delegate;
    public final PurchaseListener purchaseListener;
    public final StringBuilder logBuilder = new StringBuilder();

    public PayActivity() {
        final class BillingClientFactory extends Lambda implements Function0 {
            BillingClientFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context applicationContext = PayActivity.this.getApplicationContext();
                PurchaseListener listener = PayActivity.this.purchaseListener;
                // getApplicationContext can return null if the lazy value is read before the
                // activity is attached.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (listener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                return new a_2(null, true, applicationContext, listener);
            }
        }
        // Assigned before purchaseListener, which is safe because the factory reads the listener
        // only when the lazy value is first requested, for example in onResume. A read during
        // construction would find it null and throw.
        this.billingClient$delegate = LazyKt.lazy(new BillingClientFactory());

        this.purchaseListener = new PurchaseListener(this, 0);
    }

    final class BindingInflater extends Lambda implements Function0 {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Each required child is looked up in order, and i holds the id being checked so the
            // exception can name it.
            View view = LayoutInflater.from(PayActivity.this).inflate(com.findtv.xmys.R.layout.activity_pay, null, false);
            int i = com.findtv.xmys.R.id.btn;
            Button button = (Button) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.btn);
            if (button != null) {
                i = com.findtv.xmys.R.id.tvBilling;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.tvBilling);
                if (textView != null) {
                    i = com.findtv.xmys.R.id.tvBillingResult;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.findtv.xmys.R.id.tvBillingResult);
                    if (textView2 != null) {
                        return new ActivityPayBinding((ConstraintLayout) view, button, textView, textView2);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

    }

    public final a_2 getBillingClient() {
        // The first call runs BillingClientFactory; later calls return the same instance.
        return (a_2) this.billingClient$delegate.getValue();
    }

    public final ActivityPayBinding getBinding() {
        return (ActivityPayBinding) this.binding$delegate.getValue();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getBinding().btn.setOnClickListener(new PayStartClickListener(this));
    }

    @Override
    public View createContentView() {
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing "inapp" with the shared
        // PurchaseHistoryListener.
        getBillingClient().b("inapp", PurchaseHistoryListener.INSTANCE);
    }
}
