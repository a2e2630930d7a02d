/*
 * Checks session attributes against the requested servlet path at the start of the JSF
 * restore-view phase of each request. A session without a "systemuser" attribute is redirected to
 * the login page, unless the path already points at login or one of the error pages. A session
 * that has a user, a business unit and a workstation and asks for the login page is sent to the
 * route returns page instead. The login check runs first and returns, so at most one redirect is
 * issued per request.
 */
package obvatia.scan.listener;

import obvatia.scan.menu.WebPage;
import obvatia.x.util.UtilNavigation;

import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.PhaseEvent;
import jakarta.faces.event.PhaseId;
import jakarta.faces.event.PhaseListener;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

public class ViewPhaseListener implements PhaseListener {

  @Override
  public void afterPhase(PhaseEvent event) {
  }

  @Override
  public void beforePhase(PhaseEvent event) {
    FacesContext faces = event.getFacesContext();
    ExternalContext context = faces.getExternalContext();
    HttpServletRequest request = (HttpServletRequest) context.getRequest();
    // The no-argument getSession() creates a session when none exists, so the attribute checks
    // below always have a session to read.
    HttpSession session = request.getSession();
    String requestOriginatingPath = request.getServletPath();

    if (shouldRedirectToLoginPage(session, requestOriginatingPath)) {
      UtilNavigation.navigateToPageRedirect(WebPage.LOGIN);
      return;
    }
    if (shouldRedirectToMainDashboard(session, requestOriginatingPath)) {
      UtilNavigation.navigateToPageRedirect(WebPage.ROUTE_RETURNS);
      return;
    }
  }

  @Override
  public PhaseId getPhaseId() {
    // Running before RESTORE_VIEW lets the redirect happen before any view state is built for the
    // request.
    return PhaseId.RESTORE_VIEW;
  }

  private boolean shouldRedirectToLoginPage(HttpSession session, String requestOriginatingPath) {
    // Matching uses contains on the servlet path, so any path that includes one of these page
    // names anywhere is exempt from the login redirect.
    return (session.getAttribute("systemuser") == null &&
            !requestOriginatingPath.contains(WebPage.LOGIN.getName()) &&
            !requestOriginatingPath.contains(WebPage.GENERIC_ERROR_PAGE.getName()) &&
            !requestOriginatingPath.contains(WebPage.ERROR_404.getName()) &&
            !requestOriginatingPath.contains(WebPage.ERROR_ACCESS_DENIED.getName()));
  }

  private boolean shouldRedirectToMainDashboard(HttpSession session, String requestOriginatingPath) {
    // All three attributes must be present. A user who is logged in but has not yet picked a
    // business unit or workstation can stay on the login page.
    return (session.getAttribute("systemuser") != null &&
            session.getAttribute("currentBusinessUnit") != null &&
            session.getAttribute("workstation") != null &&
            requestOriginatingPath.contains(WebPage.LOGIN.getName()));
  }
}
