// Stand-in for the butterknife runtime (see butterknife.ButterKnife).
package butterknife.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Utils {
  private Utils() {
  }

  /** The given views as an unmodifiable list, nulls left out. */
  @SafeVarargs
  public static <T> List<T> listOf(T... views) {
    List<T> list = new ArrayList<T>(views.length);
    for (T view : views) {
      if (view != null) {
        list.add(view);
      }
    }
    return Collections.unmodifiableList(list);
  }
}
