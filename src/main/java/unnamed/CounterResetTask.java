/*
 * Runnable that puts the owner ClickEffectHelper's click count and icon index back to zero.
 */
package unnamed;

class CounterResetTask implements Runnable {

    final ClickEffectHelper owner;

    CounterResetTask(ClickEffectHelper owner) {
        this.owner = owner;
    }

    public void run() {
        owner.clickCount = 0;
        owner.iconIndex = 0;
    }
}
