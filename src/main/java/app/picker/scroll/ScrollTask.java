/*
 * Advances a wheel's fling by one tick per run, moving its scroll offset by a step taken from a
 * velocity that decays by 20 each run, then posting message 1000 to the wheel's handler. Once the
 * speed is 20 or less it cancels the wheel's future and posts 2000 instead.
 */
package app.picker.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚动执行的task
 *
 */
public final class ScrollTask extends TimerTask {

	public final WheelView wheelView;

	public final float initialVelocity;
	/**
	 * Current velocity; Integer.MAX_VALUE marks that it has not been set up yet.
	 */
	public float velocity = Integer.MAX_VALUE;

	public ScrollTask(WheelView wheelView, float initialVelocity) {
		this.wheelView = wheelView;
		this.initialVelocity = initialVelocity;
	}

	@Override public final void run() {
		// On the first run only, the start speed is clamped to ±2000, so an initialVelocity of
		// 3500 starts at 2000.
		if (this.velocity == Integer.MAX_VALUE) {
			if (Math.abs(this.initialVelocity) > 2000F) {
				this.velocity = initialVelocity > 0F ? 2000F: -2000F;
			}
			else {
				this.velocity = this.initialVelocity;
			}
		}

		if (Math.abs(this.velocity) >= 0F && Math.abs(this.velocity) <= 20F) {
			this.wheelView.cancelFuture();
			this.wheelView.getHandler().sendEmptyMessage(2000);
			return;
		}
		int step = (int) (this.velocity / 100F);
		WheelView view = this.wheelView;
		view.setTotalScrollY(view.getTotalScrollY() - step);
		// Edge limits apply only when isLoop() is false. With itemHeight 50, initPosition 3 and 10
		// items, top is -150 and bottom is 300.
		if (!this.wheelView.isLoop()) {
			float itemHeight = this.wheelView.getItemHeight();
			float top = (-this.wheelView.getInitPosition()) * itemHeight;
			float bottom = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
			if (this.wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
				// Within a quarter item of an edge, that edge moves to the offset before this
				// step, so the check below snaps back to it.
				top = this.wheelView.getTotalScrollY() + step;
			} else if (this.wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
				bottom = this.wheelView.getTotalScrollY() + step;
			}

			if (this.wheelView.getTotalScrollY() <= top) {
				// Bounce: 40 drops to 20 after the decay below, so the next run stops the fling;
				// -40 likewise rises to -20.
				this.velocity = 40F;
				this.wheelView.setTotalScrollY((int) top);
			} else if (this.wheelView.getTotalScrollY() >= bottom) {
				this.wheelView.setTotalScrollY((int) bottom);
				this.velocity = -40F;
			}
		}
		if (this.velocity < 0F) {
			this.velocity += 20F;
		}
		else {
			this.velocity -= 20F;
		}
		this.wheelView.getHandler().sendEmptyMessage(1000);
	}
}
