/*
 * Holds integer constants that identify string resources, grouped in a nested class.
 */
package unnamed;

public final class AppResourceIds
{
  public static final class StringIds
  {
    public static final int app_name = 2131099838;
    public static final int appfw_low_storage_warning = 2131099845;
  }
}
