// Stand-in for the butterknife runtime (see butterknife.ButterKnife). Read only by the annotation
// processor that made the X$$ViewBinder classes; at run time the binders do the work.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface OnTextChanged {
  /** View ids. */
  int[] value();

  /** The TextWatcher method the annotated method stands for. */
  Callback callback();

  enum Callback {
    AFTER_TEXT_CHANGED
  }
}
