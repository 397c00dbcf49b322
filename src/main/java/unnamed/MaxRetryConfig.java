/*
 * Lazily created singleton that reports a fixed retry count of 3. It is built once under a class
 * lock, using double-checked locking on a volatile field.
 */
package unnamed;

public class MaxRetryConfig {
    private static volatile MaxRetryConfig instance;

    public static MaxRetryConfig getInstance() {
        if (instance == null) {
            synchronized (MaxRetryConfig.class) {
                if (instance == null) {
                    instance = new MaxRetryConfig();
                }
            }
        }
        return instance;
    }

    private MaxRetryConfig() {
    }

    public int getRetryCount() {
        return 3;
    }
}
