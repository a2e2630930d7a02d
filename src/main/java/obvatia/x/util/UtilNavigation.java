/*
 * Redirects to a page under the application's context path, wrapping IOException as unchecked. It
 * then marks the response complete, so JSF skips the rest of the request lifecycle.
 */
package obvatia.x.util;

import obvatia.scan.menu.WebPage;

import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;

import java.io.IOException;
import java.io.UncheckedIOException;

public class UtilNavigation {

	public static void navigateToPageRedirect(WebPage page) {
		FacesContext faces = FacesContext.getCurrentInstance();
		ExternalContext context = faces.getExternalContext();
		try {
			context.redirect(context.getRequestContextPath() + page.getName());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		faces.responseComplete();
	}
}
