/*
 * A checked exception for J2ME record-store failures that carries only a message.
 */
package javax.microedition.rms;

/**
 * J2ME的RecordStoreException
 */
public class RecordStoreException extends Exception {
	private static final long serialVersionUID = 1L;

	public RecordStoreException(String message) {
		super(message);
	}
}
