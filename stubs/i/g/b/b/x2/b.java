// Stand-in: alias of com.google.android.exoplayer2.database.StandaloneDatabaseProvider (package
// com.google.android.exoplayer2 is i.g.b.b in the R8 build) under the renamed name i.g.b.b.x2.b
package i.g.b.b.x2;

import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

public class b extends StandaloneDatabaseProvider {
    public b(Context context) {
        super(context);
    }
}
