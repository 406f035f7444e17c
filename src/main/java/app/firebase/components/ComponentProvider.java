/*
 * A Provider whose get builds one of two objects, chosen by the kind its constructor sets. The two
 * fields hold different types for each kind, and get casts them back.
 */
package app.firebase.components;

import android.content.Context;

import java.util.Objects;

import app.firebase.DataCollectionConfig;
import events.Publisher;
import inject.Provider;
import registry.Component;
import registry.ComponentRuntime;
import registry.ViewModelScopeHelper;

public final class ComponentProvider implements Provider {
    public final Object context;
    public final Object dependency;
    public final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            // Kind 0 turns a Firebase app and a Context into a DataCollectionConfig, built from
            // the context, app.c() and the Publisher looked up through app.d.
            case 0: {
                final com.google.firebase.a_2 app = (com.google.firebase.a_2) dependency;
                final Context context = (Context) this.context;
                return new DataCollectionConfig(context, app.c(), app.d.a(Publisher.class));
            }
            default:{
                // Kind 1 here holds a runtime and a component, and runs the component's factory
                // with a ViewModelScopeHelper wrapping both.
                final ComponentRuntime runtime = (ComponentRuntime) dependency;
                final Component component = (Component) this.context;
                int n = ComponentRuntime.INIT_FLAG;
                // Throws NullPointerException before the factory runs if no runtime was given.
                Objects.requireNonNull(runtime);
                return component.factory.create(new ViewModelScopeHelper(component, runtime));
            }
        }
    }

    public ComponentProvider(com.google.firebase.a_2 app, Context context) {
        this.kind = 0;
        this.dependency = app;
        this.context = context;
    }

    public ComponentProvider(ComponentRuntime runtime, Component component) {
        this.kind = 1;
        this.dependency = runtime;
        this.context = component;
    }
}
