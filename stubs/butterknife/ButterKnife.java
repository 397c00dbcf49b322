// Stand-in for the butterknife runtime: no published version has the shape of the generated
// X$$ViewBinder classes in this tree, so the members they and their callers use are written here.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import java.util.HashMap;
import java.util.Map;

/** Binds views into fields and listeners through the generated X$$ViewBinder classes. */
public final class ButterKnife {
  private ButterKnife() {
  }

  /** Binder per target class; a class with no binder of its own or above maps to NONE. */
  private static final Map<Class<?>, ViewBinder<Object>> BINDERS = new HashMap<Class<?>, ViewBinder<Object>>();
  private static final ViewBinder<Object> NONE = new ViewBinder<Object>() {
    @Override public void bind(Finder finder, Object target, Object source) {
    }
  };

  /** Binds an activity or dialog to its content view, or a view to itself. */
  public static void bind(Object target) {
    if (target instanceof Activity) {
      bind(target, target, Finder.ACTIVITY);
    } else if (target instanceof Dialog) {
      bind(target, target, Finder.DIALOG);
    } else if (target instanceof View) {
      bind(target, target, Finder.VIEW);
    } else {
      throw new IllegalArgumentException("Cannot bind " + target + " without a view");
    }
  }

  /** Binds target's fields to the views under source. */
  public static void bind(Object target, View source) {
    bind(target, source, Finder.VIEW);
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findById(View view, int id) {
    return (T) view.findViewById(id);
  }

  private static void bind(Object target, Object source, Finder finder) {
    Class<?> cls = target.getClass();
    try {
      findBinder(cls).bind(finder, target, source);
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
    } catch (InstantiationException e) {
      throw new RuntimeException("Unable to bind views for " + cls.getName(), e);
    }
  }

  /** The binder of cls, or of its nearest superclass that has one. */
  @SuppressWarnings("unchecked")
  private static synchronized ViewBinder<Object> findBinder(Class<?> cls)
      throws IllegalAccessException, InstantiationException {
    ViewBinder<Object> binder = BINDERS.get(cls);
    if (binder != null) {
      return binder;
    }
    String name = cls.getName();
    if (name.startsWith("android.") || name.startsWith("java.")) {
      return NONE;
    }
    try {
      binder = (ViewBinder<Object>) Class.forName(name + "$$ViewBinder", true, cls.getClassLoader()).newInstance();
    } catch (ClassNotFoundException e) {
      binder = findBinder(cls.getSuperclass());
    }
    BINDERS.put(cls, binder);
    return binder;
  }
}
