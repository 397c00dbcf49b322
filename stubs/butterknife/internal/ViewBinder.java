// Stand-in for the butterknife runtime (see butterknife.ButterKnife).
package butterknife.internal;

/** What a generated X$$ViewBinder does: bind the views of source into target. */
public interface ViewBinder<T> {
  void bind(Finder finder, T target, Object source);

  /** Clears what bind set; binders with nothing to clear keep this. */
  default void unbind(T target) {
  }
}
