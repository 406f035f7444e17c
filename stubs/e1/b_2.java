// Stand-in: alias of androidx.room.migration.Migration under the renamed name e1.b_2
package e1;

import androidx.room.migration.Migration;

public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
