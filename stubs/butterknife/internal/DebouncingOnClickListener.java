// Stand-in for the butterknife runtime (see butterknife.ButterKnife).
package butterknife.internal;

import android.view.View;

/** A click listener that takes one click per frame: a second click before the next frame is dropped. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;

  private static final Runnable ENABLE_AGAIN = new Runnable() {
    @Override public void run() {
      enabled = true;
    }
  };

  @Override public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
