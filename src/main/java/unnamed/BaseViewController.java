package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view delegate that builds its own content view from a layout (a screen section such as a
 * publish controller).
 */
public class BaseViewController extends ViewDelegate {

  public Context getContext() {
    return getActivity();
  }

  protected void setContentView(int layout) {
    inflateView(layout);
  }

  public View getContentView() {
    return getView();
  }

  protected View findViewById(int id) {
    return findView(id);
  }
}
