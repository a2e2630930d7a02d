/*
 * Servlet loaded at startup that starts SNMP reporting for route returns, passing the web
 * application's real path, and stops it on destroy. A SingletonException from the reporter fails
 * init as a ServletException. Its self-test status is always 0.
 */
package obvatia.webapp.snmp;

import obvatia.util.IAbsSnmpEnabledServlet;
import obvatia.util.SingletonException;

import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;

@WebServlet(urlPatterns = "/snmp", loadOnStartup = 1)
public class WebClientRouteReturnsServlet extends HttpServlet implements IAbsSnmpEnabledServlet {

	private transient SnmpUtilsWebClientRouteReturns snmpUtils;

	@Override
	public void init() throws ServletException {
		try {
			snmpUtils = new SnmpUtilsWebClientRouteReturns(this, getServletContext().getRealPath("/"));
		} catch (SingletonException ex) {
			throw new ServletException(ex);
		}
	}

	@Override
	public int getSelfTestStatus() {
		return 0;
	}

	@Override
	public void destroy() {
		snmpUtils.stop();
	}
}
