/*
 * Host contract that reports whether it is finishing and starts activities from intents.
 */
package unnamed;

import android.content.Intent;

public interface ActivityHost {
  boolean isFinishing();

  public abstract void startActivity(Intent intent);
  
}
