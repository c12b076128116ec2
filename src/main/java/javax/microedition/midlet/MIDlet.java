/*
 * Base class for the game's MIDlet. MIDletManager calls the three lifecycle methods, and
 * notifyDestroyed asks the manager to finish the activity.
 */
package javax.microedition.midlet;

/**
 * J2ME的MIDlet，生命周期由MIDletManager转来
 */
public abstract class MIDlet {

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	/**
	 * MIDlet已结束：结束Activity（不再回调destroyApp）
	 */
	public final void notifyDestroyed() {
		MIDletManager.getInstance().notifyExit();
	}
}
