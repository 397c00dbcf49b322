package unnamed;

import butterknife.internal.Finder;

/** Base interface for generated view binders. */
public interface Binder2<T> {
  /**
   * Binds target's fields, with finder deciding how views are looked up in source.
   */
  void bind(Finder finder, T target, Object source);
}
