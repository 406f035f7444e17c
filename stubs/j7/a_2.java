// Stand-in: alias of com.google.crypto.tink.integration.android.AndroidKeysetManager under the
// renamed name j7.a_2; b.b() is getKeysetHandle. Its Builder b_2: e key template name, c master key URI,
// d = withSharedPref, a = build.
package j7;

import android.content.Context;

import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class a_2 {
    public final Keysets b;

    a_2(AndroidKeysetManager real) {
        this.b = new Keysets(real);
    }

    public static final class Keysets {
        private final AndroidKeysetManager real;

        Keysets(AndroidKeysetManager real) {
            this.real = real;
        }

        public f7.h_2 b() throws GeneralSecurityException {
            return new f7.h_2(real.getKeysetHandle());
        }
    }

    public static final class b_2 {
        /** key template name, looked up when the manager is built */
        public String e;
        public String c;
        private Context context;
        private String keysetName;
        private String prefFileName;

        public b_2 d(Context context, String keysetName, String prefFileName) {
            this.context = context;
            this.keysetName = keysetName;
            this.prefFileName = prefFileName;
            return this;
        }

        public a_2 a() throws GeneralSecurityException, IOException {
            // The template name in e is looked up only here, so an unknown name shows up as a
            // GeneralSecurityException from a() rather than when e is set.
            AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder()
                    .withSharedPref(context, keysetName, prefFileName)
                    .withKeyTemplate(KeyTemplates.get(e));
            if (c != null) {
                builder.withMasterKeyUri(c);
            }
            return new a_2(builder.build());
        }
    }
}
