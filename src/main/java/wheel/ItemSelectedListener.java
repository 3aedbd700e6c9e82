package wheel;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Wheel item selection listener
 */
public interface ItemSelectedListener extends OnItemSelectedListener
{
	/** Invoked when an item gets selected.
	 *
	 * @param index the item index
	 */
	void onItemSelected(int index);
}
