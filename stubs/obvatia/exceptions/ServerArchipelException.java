package obvatia.exceptions;

/**
 * Stand-in for the ABSSolute server's checked exception: its message says what the server refused.
 */
public class ServerArchipelException extends Exception {

	public ServerArchipelException(String message) {
		super(message);
	}
}
