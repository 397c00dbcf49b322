/*
 * Index constants and the attribute id array for the RecyclerView styleable. Each index constant
 * is a position in the RecyclerView array; for example, spanCount 2 selects its third entry.
 */
package unnamed;

public final class Attributes
{

	/**
	 * Attributes for RecyclerView
	 *
	 */
	public static final class RecyclerViewStyleable
	{
		public static final int RecyclerView_android_orientation = 0x00000000;
		public static final int RecyclerView_layoutManager = 0x00000001;
		public static final int RecyclerView_reverseLayout = 0x00000003;
		public static final int RecyclerView_spanCount = 0x00000002;
		public static final int RecyclerView_stackFromEnd = 0x00000004;
		public static final int RecyclerView[] = { 16842948, 2130772292,
			2130772293, 2130772294, 2130772295 }
		;
	}
}
