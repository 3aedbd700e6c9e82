package wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * Fling listener
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener
{
	/** The WheelView. */
	public final WheelView wheelView;

	/**
	 * Instantiates a new wheel fling listener.
	 *
	 * @param wheelView the wheel view
	 */
	public WheelFlingListener(final WheelView wheelView)
	{
		this.wheelView = wheelView;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY)
	{
		// Only the vertical velocity is handed to the wheel; horizontal flings are ignored.
		// Returning true marks the fling as consumed.
		this.wheelView.scrollBy(velocityY);
		return true;
	}
}
