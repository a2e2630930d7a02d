/*
 * Static helpers for reading a session attribute through the current FacesContext and reaching the
 * server proxy singleton. They also log the user stored under "systemuser", the key
 * LoginController.enter writes, out of the server. Logout is skipped when the session holds no
 * user.
 */
package obvatia.x.util;

import obvatia.bl.applicationaccess.SystemUser;
import obvatia.server.AbsProxy;

import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpSession;

public class Utils {

	public static Object getHttpSessionAttr(String name) {
		return FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get(name);
	}

	public static AbsProxy getProxy() {
		return AbsProxy.getInstance();
	}

	public static void logoutFromAbsServerAndEndConversation(HttpSession session) {
		SystemUser user = (SystemUser) session.getAttribute("systemuser");
		if (user != null) {
			getProxy().getApplicationAccessMgr().logout(user.getID());
		}
	}
}
