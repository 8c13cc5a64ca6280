/*
 * Updates the clock's time, redraws it and reposts the clock's tickRunnable to run 500 ms later.
 */
package aurora.lib.widget;

class ClockTickRunnable implements Runnable{
	final AuroraAnalogClock	clock;
	ClockTickRunnable(AuroraAnalogClock clock){
		this.clock = clock;
	}
	@Override
	public void run() {
		clock.updateTime();
		clock.invalidate();
		clock.postDelayed(clock.tickRunnable, 500);
	}
}
