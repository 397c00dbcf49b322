/*
 * Holds one value, here the built OkHttp request.
 */
package unnamed;

public class HttpResult<T> {

    private T value;

    public HttpResult(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

}
