// Stand-in: alias of kotlin.jvm.internal.Lambda under the renamed name l.o.c.i_2. Its users extend
// it raw while implementing a parameterized Function1, which javac refuses when the base class
// also implements kotlin.Function; so this base keeps only what Lambda adds (the arity).
package l.o.c;

import kotlin.jvm.functions.Function1;
import java.io.Serializable;

/**
 * Unlike Kotlin's Lambda, this keeps Object's toString.
 */
public abstract class i_2 implements Serializable {
    private final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
