/*
 * Binder that does nothing; ViewBinder2 returns it once lookup reaches a framework class.
 */
package unnamed;

import butterknife.internal.Finder;

final class NoOpBinder implements Binder2<Object> {

  @Override
  public void bind(Finder finder, Object target, Object source) {
  }
}
