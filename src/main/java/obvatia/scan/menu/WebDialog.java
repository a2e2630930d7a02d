/*
 * Lists the web dialogs used for license-dialog lookup through IWebDialog, each with a code, an
 * optional XHTML page and an optional icon. The single constant uses the two-argument constructor,
 * so its page and its icon are both null.
 */
package obvatia.scan.menu;

import obvatia.bl.applicationaccess.webX.IWebDialog;

public enum WebDialog implements IWebDialog {

  Full_Access_Dialog("FullAcessDialog", null);

  //  ----- class members -----
  private String code;
  private WebPage xhtmlPage;
  private String icon;

  WebDialog(String code, WebPage xhtmlPage) {
    this.code = code;
    this.xhtmlPage = xhtmlPage;
  }

  WebDialog(String code, WebPage xhtmlPage, String icon) {
    this.code = code;
    this.xhtmlPage = xhtmlPage;
    this.icon = icon;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public WebPage getXhtmlPage() {
    return xhtmlPage;
  }

  @Override
  public String getIcon() {
    return icon;
  }
}
