/*
 * View-scoped table form for route-returns item detail rows. After construction it sets its export
 * file name and title from the WebClient_RouteReturns_Res bundle, and it holds a RouteControl that
 * callers supply through the setter.
 */
package obvatia.scan.model.routereturns;

import obvatia.bl.applicationaccess.webX.IWebDialog;
import obvatia.bl.billing.RouteControl;
import obvatia.dto.scan.DTOItemDetailsRouteReturns;
import obvatia.scan.menu.WebDialog;
import obvatia.x.model.GenericTableForm;
import obvatia.x.util.UtilResources;

import jakarta.annotation.PostConstruct;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

@Named
@ViewScoped
public class ItemsDetailsForm extends GenericTableForm<DTOItemDetailsRouteReturns> {

  private RouteControl currentRouteControl;

  /**
   * Runs once per view-bean instance, after injection, so the export settings are in place before
   * the table is rendered.
   */
  @PostConstruct
  public void postConstruct() {
    initForm();
  }

  @Override
  public IWebDialog getLicenseDialogCode() {
    return WebDialog.Full_Access_Dialog;
  }

  @Override
  public void initForm() {
    // The file name is the translated title with its spaces removed, for example "Items Details"
    // becomes "ItemsDetails".
    setExportFileName(UtilResources.translate("WebClient_RouteReturns_Res", "itemsDetails.title").replace(" ", ""));
    setExportFileTitle(UtilResources.translate("WebClient_RouteReturns_Res", "itemsDetails.title"));
  }

  @Override
  public String getTableFormTitle() {
    return UtilResources.translate("WebClient_RouteReturns_Res", "itemsDetails.tableTitle");
  }

  public RouteControl getCurrentRouteControl() {
    return currentRouteControl;
  }

  public void setCurrentRouteControl(RouteControl currentRouteControl) {
    this.currentRouteControl = currentRouteControl;
  }

}
