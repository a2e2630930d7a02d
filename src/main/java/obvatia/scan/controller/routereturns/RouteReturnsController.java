/*
 * View-scoped controller for the route returns screen. Choosing a route loads its expected,
 * scanned and still-to-scan figures into the form, and each barcode is then registered against
 * that route. A smart barcode instead opens a chain of dialogs: wearer, product, size, and
 * duplicates if needed. The chain ends by setting barcode to a concrete item and calling
 * actionScan again. An item from another route raises a warning, and accepting it repeats the scan
 * without that check. A scanned item can then be ragged with a reason or kept.
 */
package obvatia.scan.controller.routereturns;

import obvatia.bl.billing.RouteControl;
import obvatia.bl.scan.RouteReturnsPO;
import obvatia.dto.DTOCodeDouble;
import obvatia.dto.scan.DTOSmartBarcodeInfoRouteReturns;
import obvatia.exceptions.ServerArchipelException;
import obvatia.scan.menu.WebPage;
import obvatia.scan.model.routereturns.DuplicateSmartBarcodeSelectionScreenView;
import obvatia.scan.model.routereturns.RagReasonView;
import obvatia.scan.model.routereturns.RouteReturnsForm;
import obvatia.scan.model.routereturns.SmartBarcodesSelectionScreensView;
import obvatia.server.ScanMgr;
import obvatia.util.SmartBarcodeUtils.SelectionSteps;
import obvatia.x.controller.AbstractController;
import obvatia.x.util.ExceptionHandler;
import obvatia.x.util.UtilResources;
import obvatia.x.util.Utils;

import jakarta.faces.view.ViewScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;

import org.primefaces.PrimeFaces;

@Named
@ViewScoped
public class RouteReturnsController extends AbstractController<RouteControl, RouteReturnsForm> {

	@Inject
	private RouteReturnsForm form;

	@Inject
	private RouteControlView routeControlView;

	@Inject
	private RagReasonView ragReasonView;

	@Inject
	private SmartBarcodesSelectionScreensView smartBarcodesView;

	@Inject
	private DuplicateSmartBarcodeSelectionScreenView duplicateView;

	/**
	 * barcode is bound to the input and overwritten by the dialog chain. smartBarcode keeps the
	 * original smart code while choices are fetched.
	 */
	private String barcode;
	private String smartBarcode;

	public void actionOpenSelectRouteDialog() {
		try {
			RouteControl routeControl = form.getCurrentObject();
			// With no route chosen yet, the dialog is filled without a preselected depot.
			routeControlView.populateControlsForSelectRouteDialog(routeControl != null ? routeControl.getDepot() : null);
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public void actionSelectRouteControl() {
		if (routeControlView.isRouteControlSelected()) {
			List<RouteControl> routeControls = routeControlView.getRouteControlList();
			// Finds the list element equal to the selection, so the form receives the instance
			// from the loaded list.
			RouteControl routeControl = routeControls.get(routeControls.indexOf(routeControlView.getRouteControl()));
			ScanMgr scanMgr = Utils.getProxy().getScanMgr();
			// The form is reinitialised first, then filled. Donut models are rebuilt only after
			// the totals and products are set.
			form.reInitForm();
			form.setCurrentObject(routeControl);
			form.setDrivingDate(routeControl.getDrivingDate());
			form.setTotalExpected(scanMgr.getExpectedItems(routeControl.getID()));
			form.setTotalScanned(scanMgr.getReturnedItems(routeControl.getID()));
			form.setDisplayedToScanProducts(scanMgr.getProductsToScan(routeControl.getID()));
			form.updateDonutModels();
		}
	}

	public void actionScan() {
		// Read before form.reset(), so the value set by actionAnswerWarning applies to this scan.
		boolean warningAccepted = form.isWarningAccepted();
		form.reset();
		try {
			ScanMgr scanMgr = Utils.getProxy().getScanMgr();
			SelectionSteps step = scanMgr.getSmartBarcodeFirstStep(barcode);
			// A non-null first step marks a smart barcode. It is kept in smartBarcode, both
			// selection views are reset, and the first dialog opens with wearer and product 0,
			// meaning none chosen.
			if (step != null) {
				smartBarcode = barcode;
				smartBarcodesView.reset();
				duplicateView.reset();
				smartBarcodesView.setFirstSelectionScreen(step);
				showChoices(step, 0, 0);
			} else if (!warningAccepted && scanMgr.isItemOfAnotherRoute(form.getCurrentObject().getID(), barcode)) {
				form.setWarningType(WarningTypes.ITEM_OF_ANOTHER_ROUTE);
				form.setMessage(UtilResources.translate("WebClient_RouteReturns_Res", "routeReturns.anotherRoute"));
			} else {
				RouteReturnsPO routeReturnsPO = scanMgr.registerRouteReturn(form.getCurrentObject().getID(), barcode);
				form.setRouteReturnsPO(routeReturnsPO);
				// Only a result with a non-pool item updates the scanned count, the products to
				// scan and the charts.
				if (routeReturnsPO.getUniqueItemNonPool() != null) {
					form.increaseScanned();
					form.refreshToScanProducts();
					form.updateDonutModels();
					form.actionAfterProcessScan();
				}
			}
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	/**
	 * Declining only closes the warning. Accepting reruns actionScan on the same barcode with the
	 * route check skipped.
	 */
	public void actionAnswerWarning(boolean accepted) {
		form.setWarningType(null);
		if (accepted) {
			form.setWarningAccepted(true);
			actionScan();
		}
	}

	public void actionReduce() {
		try {
			// Loads rag reasons for the form's customer ID, so the user can choose one.
			ragReasonView.loadRagReasonList(form.getCustomerID());
		} catch (ServerArchipelException ex) {
			ExceptionHandler.handleException(ex.getMessage(), ex);
		}
	}

	public void actionSelectRagReason() {
		// Rags the scanned item on the server, swaps the non-pool item for the returned ragged
		// item, then disables the middle buttons.
		form.setRagReason(ragReasonView.getRagReason());
		form.getRouteReturnsPO().setRaggedItem(Utils.getProxy().getScanMgr().ragItem(form.getScannedItem().getID(), form.getRagReason().getID()));
		form.getRouteReturnsPO().setUniqueItemNonPool(null);
		form.setMiddleButtonsEnabled(false);
	}

	/**
	 * Keeping changes nothing on the server; it only disables the middle buttons.
	 */
	public void actionKeep() {
		form.setMiddleButtonsEnabled(false);
	}

	public void actionCompleteRoute() {
		// The server returns the updated route control, which replaces the current object.
		form.setCurrentObject(Utils.getProxy().getBillingMgr().completeRouteReturn(form.getCurrentObject().getID()));
	}

	public String actionGoToItemsDetails() {
		return WebPage.ITEMS_DETAILS.getNameRedirect();
	}

	/**
	 * Fetches choices for the smart barcode, narrowed by the wearer and product IDs chosen so far
	 * (0 when none). Any step other than wearer or product opens the size dialog.
	 */
	private void showChoices(SelectionSteps step, long wearerID, long productID) {
		List<DTOCodeDouble> choices = Utils.getProxy().getScanMgr().getSmartBarcodeChoices(smartBarcode, wearerID, productID);
		if (step == SelectionSteps.SELECT_WEARER_EMPLOYMENT) {
			smartBarcodesView.setWearersList(choices);
			openDialog("selectWearerDialog");
		} else if (step == SelectionSteps.SELECT_WEARER_INVENTORY_PRODUCT) {
			smartBarcodesView.setProductsList(choices);
			openDialog("selectProductDialog");
		} else {
			smartBarcodesView.setSizesList(choices);
			openDialog("selectSizeDialog");
		}
	}

	public void actionSelectWearer() {
		showChoices(SelectionSteps.SELECT_WEARER_INVENTORY_PRODUCT, smartBarcodesView.getSelectedWearerDto().getID(), 0);
	}

	public void actionSelectProduct() {
		// The wearer may be unset when the chain started at the product step, so getID maps null
		// to 0.
		showChoices(SelectionSteps.SELECT_WEARER_INVENTORY_SIZE, getID(smartBarcodesView.getSelectedWearerDto()), smartBarcodesView.getSelectedProductDto().getID());
	}

	public void actionSelectSize() {
		List<DTOSmartBarcodeInfoRouteReturns> items = Utils.getProxy().getScanMgr().getSmartBarcodeItems(smartBarcode, getID(smartBarcodesView.getSelectedWearerDto()),
				getID(smartBarcodesView.getSelectedProductDto()), smartBarcodesView.getSelectedSizeDto().getID());
		// A single match is scanned directly by rewriting barcode. Two or more matches open the
		// duplicate dialog, and so do zero matches, with an empty list.
		if (items.size() == 1) {
			barcode = items.get(0).getCode();
			actionScan();
		} else {
			duplicateView.setInfoList(items);
			openDialog("duplicateDialog");
		}
	}

	public void actionSelectDuplicate() {
		List<DTOSmartBarcodeInfoRouteReturns> items = duplicateView.getInfoList();
		// The selected row is mapped to the equal list element, and its code becomes the barcode
		// for a normal scan.
		barcode = items.get(items.indexOf(duplicateView.getSelectedInfoDto())).getCode();
		actionScan();
	}

	/**
	 * Returns 0 for no selection, the same value showChoices receives for an unchosen wearer or
	 * product.
	 */
	private long getID(DTOCodeDouble dto) {
		return dto != null ? dto.getID() : 0;
	}

	private void openDialog(String widgetVar) {
		// Opens the PrimeFaces widget with this widgetVar by running client-side script.
		PrimeFaces.current().executeScript("PF('" + widgetVar + "').show()");
	}

	@Override
	public RouteReturnsForm getForm() {
		return form;
	}

	@Override
	public void setForm(RouteReturnsForm form) {}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}
}
