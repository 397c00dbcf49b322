/*
 * Binds delegates to a list-like view, so each delegate's rows can be attached, detached, located
 * by position and read back as data.
 */
package unnamed;

public abstract interface ControllerAdapter<AdapterView, AD>
{
  public abstract void bindView(AdapterView view);
  
  public abstract AD getData(BaseDelegate delegate);
  
  public abstract void attachController(BaseDelegate delegate);
  
  public abstract void detachController(BaseDelegate delegate);
  
  public abstract int indexOf(BaseDelegate delegate);
}
