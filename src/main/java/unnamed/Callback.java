/*
 * Receives data items of type T through onData and a completion notice through onComplete.
 */
package unnamed;

public interface Callback<T> {
    void onData(T data);
    void onComplete();
}
