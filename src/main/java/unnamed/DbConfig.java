/*
 * Holds a name, a class loader and an updates object given at construction; only the name and
 * class loader have getters.
 */
package unnamed;

public class DbConfig
{
  private ClassLoader classLoader;
  private DatabaseUpdates delegate;
  private String name;

  public DbConfig(DatabaseUpdates delegate, String name, ClassLoader classLoader)
  {
    this.delegate = delegate;
    this.name = name;
    this.classLoader = classLoader;
  }

  public String getName()
  {
    return this.name;
  }

  public ClassLoader getClassLoader()
  {
    return this.classLoader;
  }
}
