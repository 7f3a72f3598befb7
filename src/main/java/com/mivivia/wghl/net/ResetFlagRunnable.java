/*
 * Sets the back-press counter on its ExitHelper back to zero when run.
 */
package com.mivivia.wghl.net;

class ResetFlagRunnable implements Runnable
{
	final ExitHelper state;
	
	ResetFlagRunnable(ExitHelper state) {
		super();
		this.state = state;
	}

	@Override
	public void run()
	{
		state.backPressCount = 0;
	}
}
