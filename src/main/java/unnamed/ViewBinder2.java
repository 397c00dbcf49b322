package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.Finder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An API for injecting views to this delegate activity or dialog.
 */
public class ViewBinder2 {
  private static boolean debug = false;
  /**
   * Per-class cache, not synchronized. Misses are stored as NOP so each class is looked up once.
   */
  static final Map<Class<?>, Binder2<Object>> binders = new LinkedHashMap<Class<?>, Binder2<Object>>();
  static final Binder2<Object> NOP = new NoOpBinder();

  /** Bind annotated fields and methods in the specified {@link Dialog}. The current content
   * {@linkplain Dialog#getWindow() window} of the dialog is used as the view tree.
   * @param target Target dialog for field injection.
   */
  public static void bind(Dialog target) {
    ButterKnife.bind(target);
  }

  /** Bind annotated fields and methods in the specified {@link Activity}. The current content
   * {@linkplain Activity#findViewById(int) view} is used as the view tree.
   */
  public static void bind(Activity target) {
    // The $$XBinder binder runs first, then ButterKnife binds the same activity.
    bindWith(target, target, Finder.ACTIVITY);
    ButterKnife.bind(target);
  }

  /**
   * Bind annotated fields and methods in the specified {@link View}. The view and its children
   * are used as the view tree.
   */
  public static void bind(Object target, View source) {
    ButterKnife.bind(target, source);
  }

  @SuppressWarnings("unchecked")
  static void bindWith(Object target, Object source, Finder finder) {
    Class<?> targetClass = target.getClass();
    try {
      if (debug) Log.d("BindX", "Looking up x binder for " + targetClass.getName());
          findBinder(targetClass).
              bind(finder, target, source);
    } catch (Exception e) {
      // Any failure from lookup or binding is rethrown as a RuntimeException naming the target
      // class.
      throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
    }
  }

  private static Binder2<Object> findBinder(Class<?> cls)
      throws IllegalAccessException, InstantiationException {
    Binder2<Object> viewBinder = binders.get(cls);
    if (viewBinder != null) {
      if (debug) Log.d("BindX", "HIT: Cached in x binder map.");
      return viewBinder;
    }
    String clsName = cls.getName();
    // The search stops at android. and java. classes and returns NOP for them.
    if (clsName.startsWith("android.") || clsName.startsWith("java.")) {
      if (debug) Log.d("BindX", "MISS: Reached framework class. Abandoning search.");
      return NOP;
    }
    try {
      // The binder class name is the class name plus $$XBinder, for example a.Main gives
      // a.Main$$XBinder. It is built with newInstance, so it needs an accessible no-arg
      // constructor.
      Class<?> viewBindingClass = Class.forName(clsName + "$$XBinder");
      //noinspection unchecked
      viewBinder = (Binder2<Object>) viewBindingClass.newInstance();
      if (debug) Log.d("BindX", "HIT: Loaded x binder class.");
    } catch (ClassNotFoundException e) {
      if (debug) Log.d("BindX", "Not found. Trying superclass " + cls.getSuperclass().getName());
      // A class without its own binder reuses its nearest superclass's binder, which is cached
      // under this class too.
      viewBinder = findBinder(cls.getSuperclass());
    }
    binders.put(cls, viewBinder);
    return viewBinder;
  }
}
