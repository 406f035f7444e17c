// Stand-in: alias of kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name dd.c_2
package dd;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements bd.d_2<Object> {
    public c_2(bd.d_2<Object> completion) {
        super(completion);
    }
}
