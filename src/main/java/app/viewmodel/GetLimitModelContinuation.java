/*
 * This is the continuation object for MainViewModel.fetchLimit. invokeSuspend stores the resumed
 * value in result, flags state and then calls fetchLimit again with itself as the continuation.
 */
package app.viewmodel;

@dd.e_2(c = "com.video.viewmodel.MainViewModel", f = "MainViewModel.kt", l = {171, 207}, m = "getLimitModel")
public final class GetLimitModelContinuation extends dd.c_2 {
    public Object lastCallback;
    public Object lastResult;
    public Object result;
    public int state;
    public final MainViewModel outer;

    public GetLimitModelContinuation(MainViewModel mainViewModel, bd.d_2<? super GetLimitModelContinuation> continuation2) {
        super((bd.d_2) continuation2);
        this.outer = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed through this continuation
        this.state |= 0x80000000;
        // Apart from this object, every argument is a fixed value.
        return MainViewModel.fetchLimit(this.outer, null, null, 0L, this);
    }
}
