/*
 * Session-scoped named bean that holds a list of route-returns smart barcode info DTOs and the
 * entry selected from it, both read and written by pages through its getters and setters.
 */
package obvatia.scan.model.routereturns;

import obvatia.dto.scan.DTOSmartBarcodeInfoRouteReturns;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;

@Named
@SessionScoped
public class DuplicateSmartBarcodeSelectionScreenView implements Serializable {

  private List<DTOSmartBarcodeInfoRouteReturns> infoList;
  private DTOSmartBarcodeInfoRouteReturns selectedInfoDto;

  /**
   * Clears only the list; the selected DTO keeps its value until it is set again.
   */
  public void reset() {
    setInfoList(null);
  }

  public List<DTOSmartBarcodeInfoRouteReturns> getInfoList() {
    return infoList;
  }

  public void setInfoList(List<DTOSmartBarcodeInfoRouteReturns> infoList) {
    this.infoList = infoList;
  }

  public DTOSmartBarcodeInfoRouteReturns getSelectedInfoDto() {
    return selectedInfoDto;
  }

  public void setSelectedInfoDto(DTOSmartBarcodeInfoRouteReturns selectedInfoDto) {
    this.selectedInfoDto = selectedInfoDto;
  }


}
