/*
 * Session-scoped state for a chain of smart barcode selection dialogs. It holds lists of wearer,
 * product and size choices as DTOCodeDouble, the entry picked in each, and the selection step
 * where the chain started. That starting step drives back navigation: the product and size dialogs
 * offer a way back only when they were not the first step. Going back from the size dialog opens
 * the product dialog only when a product list is loaded.
 */
package obvatia.scan.model.routereturns;

import obvatia.dto.DTOCodeDouble;
import obvatia.util.ABSCollectionsUtils;
import obvatia.util.ABSStringUtils;
import obvatia.util.SmartBarcodeUtils;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.List;

@Named
@SessionScoped
public class SmartBarcodesSelectionScreensView implements Serializable {

  private List<DTOCodeDouble> wearersList;
  private List<DTOCodeDouble> productsList;
  private List<DTOCodeDouble> sizesList;
  private SmartBarcodeUtils.SelectionSteps firstSelectionScreen;
  private DTOCodeDouble selectedWearerDto;
  private DTOCodeDouble selectedProductDto;
  private DTOCodeDouble selectedSizeDto;

  /**
   * Clears the three lists and restarts at the wearer-employment step, but leaves the three
   * selected DTOs as they were.
   */
  public void reset() {
    setWearersList(null);
    setProductsList(null);
    setSizesList(null);
    setFirstSelectionScreen(SmartBarcodeUtils.SelectionSteps.SELECT_WEARER_EMPLOYMENT);
  }

  public List<DTOCodeDouble> getWearersList() {
    return wearersList;
  }

  public void setWearersList(List<DTOCodeDouble> selectionItemsForSmartBarcodesScreens) {
    this.wearersList = selectionItemsForSmartBarcodesScreens;
  }

  public List<DTOCodeDouble> getProductsList() {
    return productsList;
  }

  public void setProductsList(List<DTOCodeDouble> productsList) {
    this.productsList = productsList;
  }

  public List<DTOCodeDouble> getSizesList() {
    return sizesList;
  }

  public void setSizesList(List<DTOCodeDouble> sizesList) {
    this.sizesList = sizesList;
  }

  public SmartBarcodeUtils.SelectionSteps getFirstSelectionScreen() {
    return firstSelectionScreen;
  }

  public void setFirstSelectionScreen(SmartBarcodeUtils.SelectionSteps firstSelectionScreen) {
    this.firstSelectionScreen = firstSelectionScreen;
  }

  public String formatDouble(double d) {
    return ABSStringUtils.getDouble(d, '.', 0);
  }

  public boolean isGoBackFromProductDialog() {
    // False only when the chain started at SELECT_WEARER_INVENTORY_PRODUCT, because then no
    // earlier dialog was shown.
    return firstSelectionScreen != SmartBarcodeUtils.SelectionSteps.SELECT_WEARER_INVENTORY_PRODUCT;
  }

  public boolean isGoBackFromSizeDialog() {
    return firstSelectionScreen != SmartBarcodeUtils.SelectionSteps.SELECT_WEARER_INVENTORY_SIZE;
  }

  public DTOCodeDouble getSelectedWearerDto() {
    return selectedWearerDto;
  }

  public void setSelectedWearerDto(DTOCodeDouble selectedWearerDto) {
    this.selectedWearerDto = selectedWearerDto;
  }

  public DTOCodeDouble getSelectedProductDto() {
    return selectedProductDto;
  }

  public void setSelectedProductDto(DTOCodeDouble selectedProductDto) {
    this.selectedProductDto = selectedProductDto;
  }

  public DTOCodeDouble getSelectedSizeDto() {
    return selectedSizeDto;
  }

  public void setSelectedSizeDto(DTOCodeDouble selectedSizeDto) {
    this.selectedSizeDto = selectedSizeDto;
  }

  public String getDialogToOpenWhenGoingBackFromSizeDialog() {
    // Returns a dialog id. With a null or empty product list, as judged by
    // ABSCollectionsUtils.isEmpty, going back from the size dialog skips straight to the wearer
    // dialog.
    if (!ABSCollectionsUtils.isEmpty(productsList)) {
      return "selectProductDialog";
    } else {
      return "selectWearerDialog";
    }
  }
}
