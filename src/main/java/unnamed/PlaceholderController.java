package unnamed;

/**
 * 占位用Controller
 *
 */
public class PlaceholderController extends BaseDelegate<Void> {
	
}
