package wheel;

/**
 * Wheel item selection listener
 */
public interface ItemSelectedListener
{
	/** Invoked when an item gets selected.
	 *
	 * @param index the item index
	 */
	void onItemSelected(int index);
}
