/*
 * Contract for a dialog that exposes a code, an icon and a page object.
 */
package obvatia.bl.applicationaccess.webX;

public interface IWebDialog {

	String getCode();

	Object getXhtmlPage();

	String getIcon();
}
