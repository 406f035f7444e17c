// Stand-in: RxJava's ObservableOnSubscribe (subscribe with the emitter) under the renamed name
// zb.SuccessListener; its emitter is the renamed zb.CompletableEmitter.
package zb;

/**
 * Not an ObservableOnSubscribe, unlike RxJava's interface.
 */
public interface SuccessListener {
    void subscribe(CompletableEmitter emitter) throws Exception;
}
