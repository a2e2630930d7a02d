/*
 * Logs an error with its stack trace and shows the message as a global error faces message, since
 * the client ID is null; this needs an active FacesContext.
 */
package obvatia.x.util;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.context.FacesContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExceptionHandler {

	private static final Logger LOGGER = LogManager.getLogger();

	public static void handleException(String message, Exception ex) {
		LOGGER.error(message, ex);
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, null));
	}
}
