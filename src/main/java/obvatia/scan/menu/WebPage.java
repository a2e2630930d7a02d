/*
 * Maps navigation targets to view paths. getNameRedirect appends faces-redirect=true so that JSF
 * navigation sends a redirect, e.g. /login.xhtml?faces-redirect=true. All three error entries
 * point to the same page.
 */
package obvatia.scan.menu;

public enum WebPage {

	LOGIN("/login.xhtml"),
	ROUTE_RETURNS("/routeReturns.xhtml"),
	ITEMS_DETAILS("/itemsDetails.xhtml"),
	GENERIC_ERROR_PAGE("/error.xhtml"),
	ERROR_404("/error.xhtml"),
	ERROR_ACCESS_DENIED("/error.xhtml");

	private final String name;

	WebPage(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getNameRedirect() {
		return name + "?faces-redirect=true";
	}
}
