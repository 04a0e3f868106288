/*
 * Posted one second after start-up by SplashActivity; it supplies one of goToLogin's two required
 * calls.
 */
package net.syvato.shanglv.start;

class SplashNextRunnable implements Runnable {

	final SplashActivity activity;
	
	SplashNextRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goToLogin();
	}
}
