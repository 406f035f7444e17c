/*
 * Holds the suspended state of MainViewModel.checkUpgrade and re-enters that method when resumed.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.video.viewmodel.MainViewModel",
        f = "MainViewModel.kt",
        l = {145},
        m = "checkUpgrade")
public final class CheckUpgradeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object arg1;
    public Object arg2;
    public final MainViewModel mainViewModel;

    @Override
    public final  Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters checkUpgrade
        // with this continuation, which now carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.checkUpgrade(this.mainViewModel, null, null, null, 0L, null, this);
    }

    public CheckUpgradeContinuation(MainViewModel mainViewModel, Continuation<? super CheckUpgradeContinuation> completion) {
        super((Continuation) completion);
        this.mainViewModel = mainViewModel;
    }
}
